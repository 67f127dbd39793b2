/*
 * Cacheable event of type "app/network" carrying a JSON payload and a caller-supplied timestamp.
 * Readers of the payload get a copy rebuilt from its text, or null if parsing fails, so edits to a
 * returned object never reach eventData. toJSON wraps that copy with the type, and the cached form
 * is the same copy.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkEvent implements IForterCacheableEvent {
    public long timestamp;
    public JSONObject eventData;

    public NetworkEvent(long timestamp) {
        JSONObject json = new JSONObject();
        this.timestamp = -1;
        this.timestamp = timestamp;
        this.eventData = json;
    }

    @Override
    public final JSONObject getEventDataJSON() {
        try {
            // Round-tripping through toString yields a deep copy; on failure the error is reported
            // and null returned.
            return new JSONObject(this.eventData.toString());
        } catch (JSONException e) {
            ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", new Object[]{getEventType()}), e.toString());
            return null;
        }
    }

    @Override
    public final String getEventType() {
        return "app/network";
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final JSONObject toCacheableJSON() {
        return getEventDataJSON();
    }

    @Override
    public final JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", getEventType());
            // A null copy makes put remove "data", so the result then holds only "type".
            json.put("data", getEventDataJSON());
        } catch (JSONException unused) {
        }
        return json;
    }
}
