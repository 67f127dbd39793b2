/*
 * Models an "app/active" event whose timestamp is taken at construction and whose payload starts
 * as an empty JSON object that callers fill through the public field. Every read goes through
 * getEventDataJSON, which returns a fresh copy parsed from the data's string form. That lets
 * toCacheableJSON strip device-state keys without touching the stored data, and lets toJSON wrap
 * the copy with the event type.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppActiveEvent implements IForterCacheableEvent {

    private static final String EVEN_TYPE = "app/active";

    public long timestamp;
    public JSONObject eventData;

    public AppActiveEvent() {
        this.timestamp = -1;
        this.timestamp = System.currentTimeMillis();
        this.eventData = new JSONObject();
    }

    @Override
    public JSONObject getEventDataJSON() {
        try {
            // Reparsing the serialized form gives a separate object; on a JSONException the error
            // is reported through the client proxy and null is returned.
            return new JSONObject(this.eventData.toString());
        } catch (JSONException e) {
            String format = String.format("Failed converting to JSON event %s", EVEN_TYPE);
            ForterClientProxy.getInstance().sendError(format, e.toString());
            return null;
        }
    }

    @Override
    public String getEventType() {
        return EVEN_TYPE;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public JSONObject toCacheableJSON() {
        JSONObject json = getEventDataJSON();
        // remove ignores keys the copy lacks, so events missing any of these fields still pass
        // through.
        json.remove("networkType");
        json.remove("deviceUptime");
        json.remove("deviceSleepTime");
        json.remove("deviceFirstBoot");
        json.remove("userFormatLocalTime");
        json.remove("normalizedLocalTime");
        json.remove("displayResolution");
        json.remove("availableStorageCapacity");
        json.remove("availableExtStorageCapacity");
        json.remove("isFirstRun");
        json.remove("bat");
        return json;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", getEventType());
            jsonObject.put("data", getEventDataJSON());
        } catch (JSONException e) {
        }
        return jsonObject;
    }
}
