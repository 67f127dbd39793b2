/*
 * Writes info logs only while debugEnabled is set, tagging each with "Ftr-" plus at most 19
 * characters of the feature name.
 */
package unnamed;

import android.util.Log;

public abstract class FeatureLog
{
	public static boolean debugEnabled = false;

	public static void logInfo(String feature, String message)
	{
		if (debugEnabled)
		{
			if (feature.length() > 19)
				feature = "Ftr-" + feature.substring(0, 19);
			else
				feature = "Ftr-" + feature;

			Log.i(feature, message);
		}
	}
}
