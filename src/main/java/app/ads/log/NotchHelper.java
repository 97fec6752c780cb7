package app.ads.log;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

import app.logging.ui.EdgeInsets;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class NotchHelper {
    public static int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 207), XorDecoder.decodeXor(new byte[]{}, 81));
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static EdgeInsets getHuaweiNotchInsets(Context context) {
        if (hasHuaweiNotch(context)) {
            return new EdgeInsets(0.0f, (float) getStatusBarHeight(context), 0.0f, 0.0f);
        }
        return null;
    }

    public static boolean hasOppoNotch(Context context) {
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(XorDecoder.decodeXor(new byte[]{}, 76));
            return (boolean) loadClass.getMethod(StringDecoder.decode(new byte[]{}, 207)).invoke(loadClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
            return false;
        } catch (Exception e3) {
            e3.printStackTrace();
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean hasVivoNotch(Context context) {
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(XorDecoder.decodeXor(new byte[]{}, 133));
            if (((Integer) loadClass.getMethod(StringDecoder.decode(new byte[]{}, 229), String.class, Integer.TYPE).invoke(loadClass, StringDecoder.decode(new byte[]{}, 53), 0)).intValue() == 1) {
                return true;
            }
            return false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
            return false;
        } catch (Exception e3) {
            e3.printStackTrace();
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    public static int[] getOppoNotchSize(Context context) {
        int[] defaultSize = {0, 0};
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 33));
            return (int[]) loadClass.getMethod(StringDecoder.decode(new byte[]{}, 153)).invoke(loadClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return defaultSize;
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
            return defaultSize;
        } catch (Exception e3) {
            e3.printStackTrace();
            return defaultSize;
        } catch (Throwable th) {
            return defaultSize;
        }
    }

    public static EdgeInsets getDisplayCutoutInsets(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
            if (rootWindowInsets != null) {
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    return new EdgeInsets((float) displayCutout.getSafeInsetLeft(), (float) displayCutout.getSafeInsetTop(), (float) displayCutout.getSafeInsetRight(), (float) displayCutout.getSafeInsetBottom());
                }
            }
        }
        return null;
    }

    public static EdgeInsets getOppoNotchInsets(Context context) {
        if (hasOppoNotch(context)) {
            int[] oppoNotchSize = getOppoNotchSize(context);
            if (oppoNotchSize != null && oppoNotchSize.length >= 2) {
                return new EdgeInsets(0.0f, (float) oppoNotchSize[1], 0.0f, 0.0f);
            }
        }
        return null;
    }

    public static EdgeInsets getNotchInsets(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getDisplayCutoutInsets(activity);
        }
        EdgeInsets oppoNotchInsets = getOppoNotchInsets(activity);
        if (oppoNotchInsets == null) {
            oppoNotchInsets = getFeatureNotchInsets(activity);
        }
        if (oppoNotchInsets == null) {
            return getHuaweiNotchInsets(activity);
        }
        return oppoNotchInsets;
    }

    public static boolean hasHuaweiNotch(Context context) {
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 5));
            Method[] declaredMethods = loadClass.getDeclaredMethods();
            if (declaredMethods == null) {
                return false;
            }
            int length = declaredMethods.length;
            boolean hasNotch = false;
            int i = 0;
            while (true) {
                if (i < length) {
                    Method method = declaredMethods[i];
                    if (method != null && method.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 94))) {
                        hasNotch = (boolean) method.invoke(loadClass, 32);
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            return hasNotch;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static EdgeInsets getFeatureNotchInsets(Context context) {
        if (hasNotchFeature(context)) {
            return new EdgeInsets(0.0f, (float) getStatusBarHeight(context), 0.0f, 0.0f);
        }
        return null;
    }

    public static boolean hasNotchFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(XorDecoder.decodeXor(new byte[]{}, 83));
    }
}
