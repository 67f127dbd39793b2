/*
 * Reads system properties named in the "props" array of the "systemProps" runtime config into a
 * flat JSON object. collectSystemProps returns null when that config is absent and an empty object
 * when the list is empty. readSystemProps reads each applicable entry through SystemProperties,
 * using its typed "def" as the fallback, and passes the result to JsonValues.putFilteredValue.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SystemPropsCollector {

    /**
     * Only entries with a name, a type of str, bool, int or long, and a passing matchesDevice are
     * read. Without a usable def, bool falls back to false, int and long to -1, and str passes a
     * null default.
     */
    public static void readSystemProps(@NonNull JSONArray props, @NonNull JSONObject dest) {
        for (int i = 0, count = props.length(); i < count; i++) {
            JSONObject prop = props.optJSONObject(i);
            if (prop != null) {
                String name = prop.optString("name");
                String type = prop.optString("type");
                if (!TextUtils.isEmpty(name) &&
                    ("str".equals(type) || "bool".equals(type) || "int".equals(type) || "long".equals(type)) &&
                    JsonValues.matchesDevice(prop)) {
                    
                    Object def = JsonValues.getTypedValue(prop, "def", type);
                    Object value = null;
                    try {
                        switch (type) {
                            case "str":
                                value = SystemProperties.getSystemString(name, JsonValues.asString(def));
                                break;
                            case "bool":
                                value = SystemProperties.getSystemBoolean(name, def instanceof Boolean ? (Boolean) def : false);
                                break;
                            case "int":
                                value = SystemProperties.getSystemInt(name, JsonValues.asInt(def));
                                break;
                            case "long":
                                value = SystemProperties.getSystemLong(name, JsonValues.asLong(def));
                                break;
                        }
                    } catch (Throwable ignore) {}
                    // A false or -1 fallback is stored as a real value unless the entry's
                    // notEquals rule filters it out.
                    JsonValues.putFilteredValue(name, value, type, null, prop, dest);
                }
            }
        }
    }

    @Nullable
    public static JSONObject collectSystemProps() {
        JSONObject jo = new JSONObject();
        try {
            ConfigEntry[] sysProps = RtConfigHelper.getRtFields("systemProps");
            if (sysProps != null) {
                JSONArray props = ConfigParser.getJsonArrayConfig(sysProps, "props");
                if (KeyNormalizer.isNullOrEmpty(props)) {
                    return jo;
                }
                readSystemProps(props, jo);
            } else {
                return null;
            }
        } catch (Throwable ignore) {}
        return jo;
    }

}
