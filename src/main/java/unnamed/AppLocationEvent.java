/*
 * Builds an "app/location" event describing the device's location settings. collectProperties
 * fills the shared properties object with up to three string entries, each only when
 * helpPageOpener.isNotListed returns true for its key. toJSON wraps a copy of those entries, taken
 * by getEventDataJSON, under "type" and "data". The constructor stamps the creation time and
 * creates the empty properties object, so collectProperties must run before serializing for any
 * entries to appear.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLocationEvent implements IForterEvent {
    public JSONObject properties;
    public long timestamp = -1;

    /**
     * Any Throwable thrown while filling is reported through the client proxy with the event name
     * and then swallowed, so entries put before the failure stay in properties.
     */
    public final void collectProperties(HelpPageOpener helpPageOpener, Context context) {
        try {
            if (helpPageOpener.isNotListed("mockLocationAppsCount")) {
                this.properties.put("mockLocationAppsCount", Integer.toString(MockLocationDetector.countMockLocationApps(context)));
            }
            if (helpPageOpener.isNotListed("locationAccuracy")) {
                JSONObject json = this.properties;
                String key = "locationAccuracy";
                // Stays "LOCATION_MODE_FAILED" when the setting is missing or holds a value
                // outside the four listed modes.
                String locationMode = "LOCATION_MODE_FAILED";
                try {
                    switch (Settings.Secure.getInt(context.getContentResolver(), "location_mode")) {
                        case Settings.Secure.LOCATION_MODE_OFF:
                            locationMode = "LOCATION_MODE_OFF";
                            break;
                        case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                            locationMode = "LOCATION_MODE_SENSORS_ONLY";
                            break;
                        case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                            locationMode = "LOCATION_MODE_BATTERY_SAVING";
                            break;
                        case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                            locationMode = "LOCATION_MODE_HIGH_ACCURACY";
                            break;
                        default:
                            break;
                    }
                } catch (Settings.SettingNotFoundException unused) {
                }
                json.put(key, locationMode);
            }
            if (helpPageOpener.isNotListed("isMockedLocationAllowed")) {
                JSONObject json = this.properties;
                String key = "isMockedLocationAllowed";
                String mockLocationAllowed;
                // Below API 23 the legacy "mock_location" setting is read: "0" gives "false", any
                // other value (null included) gives "true", and a read failure gives "N/A". From
                // API 23 on the result is always "N/A".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    try {
                        mockLocationAllowed = "0".equals(Settings.Secure.getString(context.getContentResolver(), "mock_location")) ? "false" : "true";
                    } catch (Exception unused2) {
                        mockLocationAllowed = "N/A";
                    }
                } else {
                    mockLocationAllowed = "N/A";
                }
                json.put(key, mockLocationAllowed);
            }
        } catch (Throwable th) {
            ForterClientProxy.getInstance().sendError(String.format("Failed generating event %s's general properties", new Object[]{"app/location"}), th.toString());
        }
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "app/location");
            json.put("data", getEventDataJSON());
        } catch (JSONException unused) {
        }
        return json;
    }

    public final String getEventType() {
        return "app/location";
    }

    /**
     * Copies properties by serializing and reparsing, so later changes to properties do not touch
     * the returned object. On a parse failure the error is reported and null is returned, and
     * toJSON's put of that null leaves "data" out.
     */
    public final JSONObject getEventDataJSON() {
        JSONObject json = null;
        try {
            json = new JSONObject(this.properties.toString());
        } catch (JSONException e) {
            ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", new Object[]{"app/location"}), e.toString());
        }
        return json;
    }

    public AppLocationEvent() {
        this.timestamp = System.currentTimeMillis();
        this.properties = new JSONObject();
    }
}
