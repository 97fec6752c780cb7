/*
 * Handles reflective proxy calls for an MSA OAID callback. It reads the OAID from the callback
 * argument, saves it, and posts the owner's notifier. Calls made while the in-progress flag is set
 * return null at once.
 */
package app.oaid;

import app.sensor.MsaVersion;
import app.sensor.OaidStore;
import app.sensor.SdkLog;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 反射回调处理
 */
public class OaidCallbackHandler implements InvocationHandler {
  public final OaidCallbacks callbackOwner;
  public final MsaVersion msaVersion;

  public OaidCallbackHandler(OaidCallbacks callbackOwner, MsaVersion msaVersion) {
    this.callbackOwner = callbackOwner;
    this.msaVersion = msaVersion;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    if (OaidState.callbackInProgress().get()) return null;
    OaidState.callbackInProgress().set(true);
    SdkLog.log("TrackingIO", "msa回调成功" + msaVersion);
    try {
      // V26_ passes the OAID holder as the first argument; other versions pass it second.
      Object oaidObj = msaVersion == MsaVersion.V26_ ? args[0] : args[1];
      // getOAID is looked up by name at run time.
      String oaid = (String) oaidObj.getClass().getMethod("getOAID").invoke(oaidObj);
      SdkLog.log("TrackingIO", "获取oaid:" + oaid);
      OaidStore.save(oaid, false);
      OaidState.post(OaidCallbacks.notifier(callbackOwner));
    } catch (Exception e) {
      SdkLog.log("TrackingIO", "获取oaid失败 in callback :" + e.getMessage());
      // Any failure stores the literal "unknown" so the notifier is still posted.
      OaidStore.save("unknown", false);
      OaidState.post(OaidCallbacks.notifier(callbackOwner));
    }
    return null;
  }
}
