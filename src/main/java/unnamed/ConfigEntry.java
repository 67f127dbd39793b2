package unnamed;

/**
 * One key and its value, both as text, from a feature's "keysOverride" object of the remote
 * configuration.
 */
public final class ConfigEntry {
    public final String key;
    public final String value;

    public ConfigEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
