/*
 * Small JSON and random-number helpers. parseToMap flattens a JSON object's top-level fields into
 * string pairs. scaleUp and scaleDown pick a random value in a band around the input through
 * randomInRange.
 */
package app.core.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static int scaleUp(int value) {
        // For 100 the bounds are 120 and 150, giving a result from 120 to 149.
        return randomInRange((int) (value * 1.2), (int) (value * 1.5));
    }

    public static int scaleDown(int value) {
        // For 100 the bounds are 85 and 99, giving a result from 85 to 98.
        return randomInRange((int) (value * 0.85), (int) (value * 0.99));
    }

    public static HashMap<String, String> parseToMap(String jsonString) {
        HashMap<String, String> result = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject json = new JSONObject(jsonString);
                JSONArray keyArray = json.names();
                // names() is null for an object without keys
                if (keyArray != null) {
                    for (int i = 0; i < keyArray.length(); ++i)
                        result.put(keyArray.getString(i), json.getString(keyArray.getString(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns a value from min inclusive to max exclusive. When max is not above min the result is
     * 0; for example scaleUp(0) and scaleDown(1) both return 0.
     */
    public static int randomInRange(int minValue, int maxValue) {
        if(maxValue > minValue) {
            Random rand = new Random();
            return rand.nextInt(maxValue - minValue) + minValue;
        } else {
            return 0;
        }

    }
}
