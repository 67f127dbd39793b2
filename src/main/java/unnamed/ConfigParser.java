/*
 * Reads remote configuration delivered as JSON, either as a payload array of feature objects or as
 * ConfigEntry arrays. applyConfigOverrides finds the "globalConfiguration" feature with
 * findFeature and applies its keysOverride pairs to a copy of the SDK configuration.
 * getConfigValue uses a feature's entries only when its priority is at least 500, then looks the
 * key up with findConfigEntry. toConfigArray turns a JSON object into the ConfigEntry array that
 * findConfigEntry and parseConfig search.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigParser
{
	/**
	 * Returns a copy of config with the globalConfiguration keysOverride applied. Any failure,
	 * including an unknown ConfigKey name, returns the original config unchanged.
	 */
	public static ForterSDKConfiguration applyConfigOverrides(ForterSDKConfiguration config, JSONArray payloadJson)
	{
		// The caller's config is returned as is unless at least one override exists.
		ForterSDKConfiguration result = config;

		try
		{
			// Search for SDK configuration section in payload
			JSONObject sdkConfig = findFeature(payloadJson, "globalConfiguration");
			// If this section does not appear in payload
			if (null == sdkConfig)
				// There is no need to override the used configuration
				return result;

			// Check if we have any configuration keys to override
			JSONObject keyOverride = sdkConfig.getJSONObject("keysOverride");
			// A missing "keysOverride" makes getJSONObject throw, so the catch below returns
			// config.
			if ((null != keyOverride) && keyOverride.keys().hasNext())
			{
				// Copy the current configuration
				result = new ForterSDKConfiguration(config);

				Iterator<String> keys = keyOverride.keys();
				while (keys.hasNext())
				{
					String key = keys.next();
					String value = keyOverride.getString(key);

					if ((null != key) && (null != value))
					{
						// Prepare override for logging
						String log = String.format("Overriding configuration value: %s with %s", key, value);

						result.setConfigurationValue(ConfigKey.valueOf(key), value);
					}
				}
			}
		}
		catch (Throwable e)
		{
			// Fail gracefully
			ForterClientProxy.getInstance().sendError("RTConfigurationUtils::processSDKConfigurationArray got exception", e.getMessage());
			// Overrides are applied to the copy one by one, so a failure partway through discards
			// the earlier ones as well.
			return config;
		}

		return result;
	}

	@Nullable
	@SuppressWarnings({"SameParameterValue", "unchecked"})
	public static <T> T parseConfig(@NonNull ConfigEntry[] config, @NonNull String key, @NonNull Class<T> clazz)
	{
		// Returns null when the key is absent, when the text does not parse, or when clazz is
		// neither JSONObject nor JSONArray; only a parse failure is reported.
		ConfigEntry entry = findConfigEntry(config, key);

		if (null != entry)
		{
			try
			{
				if (JSONObject.class == clazz)
					return clazz.cast(new JSONObject(entry.value));
				else if (JSONArray.class == clazz)
					return clazz.cast(new JSONArray(entry.value));
			}
			catch (JSONException e)
			{
				ForterClientProxy.getInstance().sendError(String.format("Failed parsing %s config JSON", key), e.toString());
			}
		}

		return null;
	}

	public static String getConfigValue(@NonNull RemoteConfig config, @NonNull String featureName, @NonNull String configKey) {
		FeatureConfig featureConfig = config.getFeature(featureName);

		// The feature's entries apply only when its priority text parses to an integer of 500 or
		// more, so "700" passes and "300" or "high" do not.
		if (null != featureConfig && isAtLeast500((String) featureConfig.priority)) {
			ConfigEntry configEntry = findConfigEntry((ConfigEntry[]) featureConfig.keysOverride, configKey);

			if (null != configEntry)
				return configEntry.value;
		}

		return null;
	}

	/**
	 * Returns the first element whose "featureName" matches. An element that is not an object or
	 * has no featureName throws, which ends the search with null even if a later element would
	 * match.
	 */
	public static JSONObject findFeature(JSONArray payloadJson, String featureName)
	{
		try
		{
			for (int i = 0; i < payloadJson.length(); i++)
			{
				JSONObject result = payloadJson.getJSONObject(i);
				if (result.getString("featureName").equals(featureName))
					return result;
			}
		}
		catch (Throwable e)
		{
			// Fail gracefully
		}

		return null;
	}

	@Nullable
	public static ConfigEntry findConfigEntry(ConfigEntry[] keysOverride, String key) {
		try
		{
			if (!KeyNormalizer.isEmpty(keysOverride)) {
				// Go over all config entries
				for (ConfigEntry configEntry : keysOverride) {
					// If this config entry has the searched-for key
					if (configEntry.key.equals(key)) {
						// Return the entry to extract its value
						return configEntry;
					}
				}
			}
		}
		catch (Throwable e)
		{
			// Fail gracefully
		}

		return null;
	}

	public static boolean isAtLeast500(String priority) {
		try {
			// A null or non-numeric priority throws NumberFormatException, so it counts as below
			// 500.
			return Integer.parseInt(priority) >= 500;
		} catch (NumberFormatException nfe) {
			// ignore
		}
		return false;
	}

	/**
	 * Returns an empty array, never null, when the object is null or empty.
	 */
	public static ConfigEntry[] toConfigArray(@Nullable JSONObject overrideKeysJson) {
		ConfigEntry[] result = new ConfigEntry[0];

		try {
			if (null != overrideKeysJson && overrideKeysJson.keys().hasNext()) {
				List<ConfigEntry> resultList = new ArrayList<>();

				Iterator<String> keys = overrideKeysJson.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					String value = overrideKeysJson.getString(key);

					if ((null != key) && (null != value)) {
						resultList.add(new ConfigEntry(key, value));
					}
				}

				// result is replaced only here, so a failure while reading any key returns an
				// empty array rather than the entries read so far.
				result = resultList.toArray(result);
			}
		} catch (Exception e) {
			// ignore
		}

		return result;
	}

	@Nullable
	public static JSONObject getJsonConfig(@NonNull ConfigEntry[] config, @NonNull String key)
	{
		return parseConfig(config, key, JSONObject.class);
	}

	@Nullable
	public static JSONArray getJsonArrayConfig(@NonNull ConfigEntry[] config, @NonNull String key)
	{
		return parseConfig(config, key, JSONArray.class);
	}
}
