/*
 * Cacheable event of type "app/network2" that keeps its payload in eventData and hands out copies
 * rebuilt from its text. Its cached form is such a copy with several wifi keys, the DHCP
 * "leaseDur" key and "trafficStats" removed, while toJSON sends the full copy under "data".
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkWifiEvent implements IForterCacheableEvent {
    public long timestamp;
    public JSONObject eventData;

    public NetworkWifiEvent(long timestamp) {
        JSONObject json = new JSONObject();
        this.timestamp = -1;
        this.timestamp = timestamp;
        this.eventData = json;
    }

    @Override
    public final JSONObject getEventDataJSON() {
        try {
            // Copying through text keeps the removals in toCacheableJSON from touching eventData.
            return new JSONObject(this.eventData.toString());
        } catch (JSONException e) {
            ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", new Object[]{getEventType()}), e.toString());
            return null;
        }
    }

    @Override
    public final String getEventType() {
        return "app/network2";
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final JSONObject toCacheableJSON() {
        JSONObject eventDataJSON = getEventDataJSON();
        // Keys are removed only when a "wifi" object is present, and absent keys are ignored; e.g.
        // {"wifi":{"a":1,"freq":2},"trafficStats":{}} becomes {"wifi":{"a":1}}.
        JSONObject optJSONObject = eventDataJSON.optJSONObject("wifi");
        if (optJSONObject != null) {
            optJSONObject.remove("freq");
            optJSONObject.remove("linkSpeed");
            optJSONObject.remove("signalLevel");
            optJSONObject.remove("scanResults");
            optJSONObject.remove("confNets");
            JSONObject optJSONObject2 = optJSONObject.optJSONObject("dhcp");
            // Within "dhcp" only "leaseDur" is dropped; its other keys stay.
            if (optJSONObject2 != null) {
                optJSONObject2.remove("leaseDur");
            }
        }
        // Removed at top level whether or not "wifi" was present.
        eventDataJSON.remove("trafficStats");
        return eventDataJSON;
    }

    @Override
    public final JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", getEventType());
            // Uses the unstripped copy, so sent events keep every key the cached form drops.
            json.put("data", getEventDataJSON());
        } catch (JSONException unused) {
        }
        return json;
    }
}
