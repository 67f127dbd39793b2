package unnamed;

import java.util.HashMap;

/**
 * Maps each ConfigKey to its value stored as text; typed getters parse on read and setters format
 * on write.
 */
public final class ConfigStore {
    public HashMap<ConfigKey, String> values = new HashMap();

    public final int getInt(ConfigKey configKey) {
        String str = this.values.get(configKey);
        // Missing keys give -1, so a stored -1 cannot be told apart from absence; a non-numeric
        // value throws NumberFormatException.
        return str != null ? Integer.valueOf(str).intValue() : -1;
    }

    public ConfigStore() {
    }

    /**
     * Only "true" or "false" in any case count; anything else, or a missing key, reads as false.
     */
    public final boolean getBoolean(ConfigKey configKey) {
        String str = this.values.get(configKey);
        if (str != null) {
            if (str.equalsIgnoreCase("true") || str.equalsIgnoreCase("false")) {
                return Boolean.parseBoolean(str);
            }
        }
        return false;
    }

    public ConfigStore(ConfigStore configStore) {
        // Copies the map so later puts on either store do not affect the other; keys and strings
        // themselves are shared.
        this.values = new HashMap(configStore.values);
    }

    public final void setBoolean(ConfigKey configKey, boolean z) {
        this.values.put(configKey, z ? "true" : "false");
    }

    public final void setInt(ConfigKey configKey, int i) {
        this.values.put(configKey, String.valueOf(i));
    }
}
