/*
 * Keeps configuration values as strings per ConfigKey, converting booleans and ints on the way in
 * and out.
 */
package unnamed;

import java.util.HashMap;

public final class ConfigStore {
    public HashMap<ConfigKey, String> values = new HashMap();

    public final int getInt(ConfigKey configKey) {
        String value = this.values.get(configKey);
        // A missing key gives -1, the same result as a stored -1. A non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        return value != null ? Integer.valueOf(value).intValue() : -1;
    }

    public ConfigStore() {
    }

    public final boolean getBoolean(ConfigKey configKey) {
        String value = this.values.get(configKey);
        if (value != null) {
            // Case is ignored, so "TRUE" reads as true; a missing key or any other text, such as
            // "yes", reads as false.
            if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                return Boolean.parseBoolean(value);
            }
        }
        return false;
    }

    public ConfigStore(ConfigStore configStore) {
        this.values = new HashMap(configStore.values);
    }

    public final void setBoolean(ConfigKey configKey, boolean value) {
        this.values.put(configKey, value ? "true" : "false");
    }

    public final void setInt(ConfigKey configKey, int value) {
        this.values.put(configKey, String.valueOf(value));
    }
}
