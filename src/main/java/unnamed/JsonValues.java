/*
 * Shared helpers that turn config entries and read values into JSON output. getTypedValue reads a
 * config key in the form named by a type tag, and the as* methods coerce that result into a
 * fallback of the right Java type. matchesDevice decides whether an entry applies to this device
 * by SDK range and manufacturer. putFilteredValue applies an entry's equals, notEquals and
 * hashType rules before putValue writes the result, either flat or nested under a condition.
 */
package unnamed;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonValues {

    @Nullable
    public static Object getTypedValue(@NonNull JSONObject prop, @Nullable String key, @NonNull String type) {
        Object value = null;
        try {
            switch (type) {
                case "str":
                    value = prop.getString(key);
                    break;
                case "int":
                    value = prop.getInt(key);
                    break;
                case "long":
                    value = prop.getLong(key);
                    break;
                case "float":
                    value = (float) prop.getDouble(key);
                    break;
                case "bool":
                    value = prop.getBoolean(key);
                    break;
                case "lArr":
                    value = prop.getJSONArray(key);
                    break;
                case "bArr":
                    value = prop.getString(key);
                    break;
            }
        } catch (Throwable ignore) {
            value = null;
        }
        return value;
    }

    @Nullable
    public static String asString(@Nullable Object value) {
        return value instanceof String ? (String) value : null;
    }

    /**
     * -1, -1L or -1.0f is the fallback when the default is absent or of another boxed type.
     */
    public static int asInt(@Nullable Object value) {
        return value instanceof Integer ? (Integer) value : -1;
    }

    public static long asLong(@Nullable Object value) {
        return value instanceof Long ? (Long) value : -1L;
    }

    public static float asFloat(@Nullable Object value) {
        return value instanceof Float ? (Float) value : -1.0f;
    }

    /**
     * Drops the value when equals is set and differs, when notEquals is set and matches, or when
     * it is an empty string. The checks apply only when the config value has the value's class, so
     * an Integer rule never filters a Long. With hashType set, a string is stored hashed, or as ""
     * when hashing gives null. The output key is the entry's "key", or else name.
     */
    public static void putFilteredValue(@NonNull String name, @Nullable Object value, @Nullable String type,
                                         @Nullable String condition, @Nullable JSONObject prop, @NonNull JSONObject dest) {
        if (value != null) {
            if (prop == null) prop = new JSONObject();
            Object checkVal1 = getTypedValue(prop, "equals", type);
            Object checkVal2 = getTypedValue(prop, "notEquals", type);
            if ((value.getClass().isInstance(checkVal1) && !value.equals(checkVal1)) ||
                (value.getClass().isInstance(checkVal2) && value.equals(checkVal2))) {
                return;
            }
            if (value instanceof String && TextUtils.isEmpty((String) value)) {
                return;
            }
            if (value instanceof String) {
                String stringValue = (String) value;
                String hashType = prop.optString("hashType");
                if (!TextUtils.isEmpty(hashType)) {
                    String hashed = KeyNormalizer.hashWithType(stringValue, hashType);
                    putValue(prop.optString("key", name), hashed == null ? "" : hashed, condition, dest);
                    return;
                }
            }
            putValue(prop.optString("key", name), value, condition, dest);
        }
    }

    /**
     * With a condition, the value goes into an object under key, keyed by the condition and merged
     * with any object already there. Without one, it replaces the key's value.
     */
    public static void putValue(@NonNull String key, @Nullable Object value, @Nullable String condition, @NonNull JSONObject destJo) {
        try {
            if (condition != null) {
                JSONObject jo = destJo.optJSONObject(key);
                if (jo == null) {
                    jo = new JSONObject();
                }
                jo.put(condition, value);
                destJo.put(key, jo);
            } else {
                destJo.put(key, value);
            }
        } catch (JSONException ignore) {}
    }

    /**
     * A zero or negative bound and an empty manufacturer each mean no limit, and the manufacturer
     * must match exactly, case-sensitive. Example: minSdk 23 with maxSdk 0 accepts SDK 23 and
     * above.
     */
    public static boolean matchesDevice(@Nullable JSONObject prop) {
        int minSdk = prop.optInt("minSdk", 0);
        int maxSdk = prop.optInt("maxSdk", 0);
        String manufacturer = prop.optString("manufacturer");
        return (minSdk <= 0 || Build.VERSION.SDK_INT >= minSdk) &&
               (maxSdk <= 0 || Build.VERSION.SDK_INT <= maxSdk) &&
               (TextUtils.isEmpty(manufacturer) || manufacturer.equals(Build.MANUFACTURER));
    }

}
