/*
 * Collects device identifiers chosen by the "deviceUIDs" remote feature into a JSON object.
 * collectIdentifiers reads the "identifiers" config array and keeps entries named telephony,
 * widevine, android or installation that pass the device-match check. It fetches each raw value
 * through getIdentifierValue and stores it hashed by default, plain when "hash" is false, or the
 * entry's "def" value when the value is empty. Failures are swallowed, so callers get whatever was
 * collected instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device identifiers collector
 */

public final class DeviceIdentifiers {

	/**
	 * Get id for phones
	 *
	 * @param context application context
	 * @return phone id
	 */
	public static String getPhoneId(@NonNull Context context) {
		String IMEI = null;
		try {
			TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			if (telephonyManager != null) {
				// The IMEI getter exists from API 26; older releases only offer getDeviceId.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					IMEI = telephonyManager.getImei();
				} else {
					IMEI = telephonyManager.getDeviceId();
				}
			}
		}catch (Throwable ignored){ }

		// Null when there is no telephony service or either call throws.
		return IMEI;
	}

	/**
	 * Retrieve all identifiers
	 *
	 * @param context application context
	 * @return ids object, or null if the feature has no configured fields
	 */
	@Nullable
	public static JSONObject collectIdentifiers(@NonNull Context context) {
		final JSONObject JSON = new JSONObject();
		try {

			// This is the only null return: the feature is absent, fails the priority check or has
			// no fields.
			final ConfigEntry[] fields = RtConfigHelper.getRtFields("deviceUIDs");
			if(fields == null){
				return null;
			}

			final JSONArray identifiers = ConfigParser.getJsonArrayConfig(fields, "identifiers");

			// A config without identifiers gives an empty object, not null.
			if (KeyNormalizer.isNullOrEmpty(identifiers)) {
				return JSON;
			}

			//current identifier if matched from array
			String matchedIdName;

			for (int i = 0; i < identifiers.length(); ++i) {
				final JSONObject idObj = identifiers.optJSONObject(i);
				if (idObj == null) {
					continue;
				}
				String idName = idObj.optString("name");
				// Unknown names are skipped, so getIdentifierValue only ever sees these four.
				matchedIdName = "telephony".equals(idName) || "widevine".equals(idName) ||
						"android".equals(idName) || "installation".equals(idName)
						? idName : null;
				if(matchedIdName == null){
					continue;
				}
				if (JsonValues.matchesDevice(idObj)) {
					final String idValueString = getIdentifierValue(context, matchedIdName);

					// The key defaults to the name, e.g. {"name":"android","hash":false} stores
					// the raw Android ID under "android".
					final String keyNameOrDef = idObj.optString("key", idName);

					try {

						final boolean empty = TextUtils.isEmpty(idValueString);
						if (empty) {
							JSON.put(keyNameOrDef, idObj.optString("def", ""));
						} else {
							// Hashing is on unless "hash" is false; "hashType" picks the
							// algorithm, otherwise the default hash runs, and a null hash is
							// stored as "".
							final boolean isHashed = idObj.optBoolean("hash", true);
							if (isHashed) {

								final String hashType = idObj.optString("hashType");

								String hashedIdValue;
								if (!TextUtils.isEmpty(hashType)) {
									hashedIdValue = KeyNormalizer.hashWithType(idValueString, hashType);
								} else {
									hashedIdValue = KeyNormalizer.hashDefault(idValueString);
								}

								JSON.put(keyNameOrDef, hashedIdValue != null ? hashedIdValue : "");
							} else {
								JSON.put(keyNameOrDef, idValueString);
							}
						}
					} catch (JSONException ignored) { }
				}
			}
		} catch (Throwable ignored) { }

		// Holds every entry written before any failure.
		return JSON;
	}

	/**
	 * Fill identifier with value
	 *
	 * @param context application context
	 * @param idName  identifier name
	 * @return identifier value
	 */
	private static String getIdentifierValue(@NonNull Context context, @NonNull String idName) {
		String identifier = null;
		switch (idName) {
			case "telephony":
				identifier = getPhoneId(context);
				break;
			// Runs only if the device supports the scheme; finally releases the MediaDrm even when
			// reading the property throws.
			case "widevine": {
				UUID scheme = DrmInfoCollector.widevineUuid;
				if (MediaDrm.isCryptoSchemeSupported(scheme)) {
					MediaDrm mediaDrm = null;
					try {
						mediaDrm = new MediaDrm(scheme);
						identifier = DrmInfoCollector.readDrmProperty(mediaDrm, "deviceUniqueId", "bArr");
					} catch (Throwable ignored) {
					} finally {
						DrmInfoCollector.closeDrm(mediaDrm);
					}
				}
				break;
			}
			case "android":
				try {
					identifier = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
				} catch (Throwable ignored) {
				}
				break;
			// A "FAILURE" result from getInstallationId becomes null, so the caller stores the
			// entry's "def" value instead.
			default:
				if ("installation".equals(idName)) {
					identifier = KeyNormalizer.getInstallationId(context);

					final boolean failed = ("FAILURE".equals(identifier));

					if (failed) {
						identifier = null;
					}
				}
				break;
		}

		return identifier;
	}
}
