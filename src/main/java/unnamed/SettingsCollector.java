/*
 * Reads device settings named in a JSON config into a flat JSON object. collectSettings fetches
 * the "settings" array under the "deviceSettings" runtime config and passes it, with the context's
 * ContentResolver, to readSettings. readSettings reads each entry from the global, system or
 * secure table as str, int, float or long. It hands each result to JsonValues.putFilteredValue for
 * filtering and storage.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SettingsCollector {

    /**
     * Skips entries that lack a name, use another scope or type, or fail matchesDevice. The
     * entry's "def" supplies the fallback: for strings it replaces a null read, and for numbers it
     * is passed as the getter's default.
     */
    public static void readSettings(@NonNull ContentResolver contentResolver, @NonNull JSONArray array, @NonNull JSONObject dest) {
        for (int i = 0, count = array.length(); i < count; i++) {
            JSONObject prop = array.optJSONObject(i);
            if (prop != null) {
                String name = prop.optString("name");
                String type = prop.optString("type");
                String scope = prop.optString("scope");
                if (!TextUtils.isEmpty(name) &&
                    ("global".equals(scope) || "system".equals(scope) || "secure".equals(scope)) &&
                    ("str".equals(type) || "int".equals(type) || "float".equals(type) || "long".equals(type)) &&
                    JsonValues.matchesDevice(prop)) {
                    
                    // A def that cannot be read in the entry's type leaves no usable default.
                    // Numeric reads then fall back to -1, and string reads may end up null, which
                    // stores nothing.
                    Object def = JsonValues.getTypedValue(prop, "def", type);
                    Object value = null;
                    try {
                        if ("global".equals(scope)) {
                            switch (type) {
                                case "str":
                                    value = Settings.Global.getString(contentResolver, name);
                                    if (value == null) {
                                        value = JsonValues.asString(def);
                                    }
                                    break;
                                case "int":
                                    // The Settings getters with a default return it when the
                                    // setting is absent or cannot be parsed. A missing int setting
                                    // therefore stores -1, unless the entry's notEquals is -1.
                                    value = Settings.Global.getInt(contentResolver, name, JsonValues.asInt(def));
                                    break;
                                case "float":
                                    value = Settings.Global.getFloat(contentResolver, name, JsonValues.asFloat(def));
                                    break;
                                case "long":
                                    value = Settings.Global.getLong(contentResolver, name, JsonValues.asLong(def));
                                    break;
                            }
                        } else if ("system".equals(scope)) {
                            switch (type) {
                                case "str":
                                    value = Settings.System.getString(contentResolver, name);
                                    if (value == null) {
                                        value = JsonValues.asString(def);
                                    }
                                    break;
                                case "int":
                                    value = Settings.System.getInt(contentResolver, name, JsonValues.asInt(def));
                                    break;
                                case "float":
                                    value = Settings.System.getFloat(contentResolver, name, JsonValues.asFloat(def));
                                    break;
                                case "long":
                                    value = Settings.System.getLong(contentResolver, name, JsonValues.asLong(def));
                                    break;
                            }
                        } else if ("secure".equals(scope)) {
                            switch (type) {
                                case "str":
                                    value = Settings.Secure.getString(contentResolver, name);
                                    if (value == null) {
                                        value = JsonValues.asString(def);
                                    }
                                    break;
                                case "int":
                                    value = Settings.Secure.getInt(contentResolver, name, JsonValues.asInt(def));
                                    break;
                                case "float":
                                    value = Settings.Secure.getFloat(contentResolver, name, JsonValues.asFloat(def));
                                    break;
                                case "long":
                                    value = Settings.Secure.getLong(contentResolver, name, JsonValues.asLong(def));
                                    break;
                            }
                        }
                    } catch (Throwable ignore) {}
                    // A failed read leaves value null and nothing is stored. Otherwise the entry's
                    // "key", or else the setting's name, receives the value.
                    JsonValues.putFilteredValue(name, value, type, null, prop, dest);
                }
            }
        }
    }

    /**
     * Returns null only when no "deviceSettings" config exists. It returns an empty object when
     * the settings list is empty or the resolver is null, and a Throwable keeps what was collected
     * up to that point.
     */
    @Nullable
    public static JSONObject collectSettings(@NonNull Context ctx) {
        JSONObject result = new JSONObject();
        try {
            ConfigEntry[] devSettings = RtConfigHelper.getRtFields("deviceSettings");
            if (devSettings != null) {
                JSONArray settings = ConfigParser.getJsonArrayConfig(devSettings, "settings");
                if (KeyNormalizer.isNullOrEmpty(settings)) {
                    return result;
                }
                ContentResolver cR = ctx.getContentResolver();
                if (cR != null) {
                    readSettings(cR, settings, result);
                }
            } else {
                return null;
            }
        } catch (Throwable ignore) {}
        return result;
    }

}
