package v4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value preferences. A key that was never set reads as "".
 */
public class NetworkChecker {
    private final SharedPreferences preferences;

    public NetworkChecker(Context context) {
        preferences = context.getSharedPreferences("satbara", Context.MODE_PRIVATE);
    }

    public String getValue(String key) {
        return preferences.getString(key, "");
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
