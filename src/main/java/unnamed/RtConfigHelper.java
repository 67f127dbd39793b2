package unnamed;

import android.support.annotation.Nullable;

import com.forter.mobile.fortersdk.api.ForterClient;

public abstract class RtConfigHelper {

	/**
	 * Check whether the status value of a feature in the current RT configuration is below 500
	 * 
	 * @param key		  feature name
	 * @param valueName   value name to look up
	 * @return true if the client state is valid and the value parses to a number below 500, else false
	 */
	public static boolean isStatusOk(String key, String valueName) {
		// A missing config, an invalid client state, or a non-numeric value all give false.
		boolean isOk = false;
		
		RemoteConfig forterConfig = ForterClient.getInstance().getCurrentRTConfiguration();
		if ((ForterClient.getInstance().hasValidState()) && (forterConfig != null)) {
			String value = ConfigParser.getConfigValue(forterConfig, key, valueName);
			try {
				int iStatus = Integer.parseInt(value);
				isOk = iStatus < 500;
			} catch (NumberFormatException e) { }
		}

		return isOk;
	}

	/**
	 * Inverse of {@link #isStatusOk(String, String)}
	 *
	 * @param key feature name
	 * @param valueName value name to look up
	 * @return true if the status is not ok
	 */
	public static boolean isStatusFailed(String key, String valueName) {
		return !isStatusOk(key, valueName);
	}

	/**
	 * Find the configuration of a feature in the current RT configuration
	 *
	 * @param key feature name
	 * @return feature configuration, or null if there is no current RT configuration
	 */
	@Nullable
	public static FeatureConfig findRtConfig(String key) {
		@Nullable FeatureConfig config = null;
		RemoteConfig forterConfig = ForterClient.getInstance().getCurrentRTConfiguration();
		if (forterConfig != null) {
			config = forterConfig.getFeature(key);
		}

		return config;
	}

	/**
	 * Get fields array based on RT configuration
	 *
	 * @param name feature name to get conditions
	 * @return array of fields if the feature passes the priority check and has fields, else null
	 */
	@Nullable
	public static ConfigEntry[] getRtFields(String name) {
		@Nullable ConfigEntry[] keysOverride = null;

		final FeatureConfig featureConfig = findRtConfig(name);
		if (featureConfig != null
				&& ConfigParser.isAtLeast500((String) featureConfig.priority)) {
			keysOverride = (ConfigEntry[]) featureConfig.keysOverride;
			// An empty override array is turned into null, so callers test only for null.
			if (KeyNormalizer.isNullOrEmpty(keysOverride)) {
				// Empty configuration
				keysOverride = null;
			}
		}

		return keysOverride;
	}
}
