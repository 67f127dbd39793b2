/*
 * Represents five fixed event kinds that share one shape: a timestamp plus a properties object,
 * with kind selecting the type string. Kinds 0 to 4 map to "app/netstat", "app/display",
 * "app/files", "app/graphics" and "app/network_conf". Any other kind is treated like 4 by
 * getEventType, getEventDataJSON and toCacheableJSON. toJSON nests a copy of the properties under
 * "data" next to the type, while toCacheableJSON returns either that envelope or the bare data
 * depending on kind. Only the three-argument constructor sets the fields; the others delegate to
 * it.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheableAppEvent implements IForterCacheableEvent {
    /**
     * Selects the event type. Only the two-argument constructor clamps it to 0..4, so the
     * three-argument one can store other values, which then follow the default branches.
     */
    public int kind;
    public JSONObject properties;
    public long timestamp;

    /**
     * Uses the current time in milliseconds; the kind is clamped by the delegated constructor.
     */
    public CacheableAppEvent(int i) {
        this(System.currentTimeMillis(), i);
    }

    /**
     * Every branch returns the same field, so the result does not depend on kind.
     */
    public final long getTimestamp() {
        switch (this.kind) {
            case 0:
                return this.timestamp;
            case 1:
                return this.timestamp;
            case 2:
                return this.timestamp;
            case 3:
                return this.timestamp;
            case 4:
                return this.timestamp;
            default:
                return this.timestamp;
        }
    }

    /**
     * Every branch builds the same envelope, and only getEventType's result differs. Example: kind
     * 1 gives {"type":"app/display","data":{copy of properties}}. A JSONException is swallowed and
     * the partly filled object is returned; a null from getEventDataJSON leaves "data" out.
     */
    public final JSONObject toJSON() {
        String typeKey = "type";
        JSONObject json;
        switch (this.kind) {
            case 0:
                json = new JSONObject();
                try {
                    json.put(typeKey, getEventType());
                    json.put("data", getEventDataJSON());
                } catch (JSONException unused) {
                }
                return json;
            case 1:
                json = new JSONObject();
                try {
                    json.put(typeKey, getEventType());
                    json.put("data", getEventDataJSON());
                } catch (JSONException unused2) {
                }
                return json;
            case 2:
                json = new JSONObject();
                try {
                    json.put(typeKey, getEventType());
                    json.put("data", getEventDataJSON());
                } catch (JSONException unused3) {
                }
                return json;
            case 3:
                json = new JSONObject();
                try {
                    json.put(typeKey, getEventType());
                    json.put("data", getEventDataJSON());
                } catch (JSONException unused4) {
                }
                return json;
            case 4:
                json = new JSONObject();
                try {
                    json.put(typeKey, getEventType());
                    json.put("data", getEventDataJSON());
                } catch (JSONException unused5) {
                }
                return json;
            default:
                json = new JSONObject();
                try {
                    json.put(typeKey, getEventType());
                    json.put("data", getEventDataJSON());
                } catch (JSONException unused6) {
                }
                return json;
        }
    }

    /**
     * Kinds 0 to 3 cache the full envelope including its type. Kind 4 and any other kind cache
     * only the copied properties with no type, so a reader of the cache gets two different shapes.
     */
    public final JSONObject toCacheableJSON() {
        switch (this.kind) {
            case 0:
                return toJSON();
            case 1:
                return toJSON();
            case 2:
                return toJSON();
            case 3:
                return toJSON();
            case 4:
                return getEventDataJSON();
            default:
                return getEventDataJSON();
        }
    }

    public final String getEventType() {
        switch (this.kind) {
            case 0:
                return "app/netstat";
            case 1:
                return "app/display";
            case 2:
                return "app/files";
            case 3:
                return "app/graphics";
            case 4:
                return "app/network_conf";
            default:
                return "app/network_conf";
        }
    }

    /**
     * Each branch copies properties through a string round trip and differs only in the event name
     * put in the error report. On failure, null is returned after reporting.
     */
    public final JSONObject getEventDataJSON() {
        JSONObject json = null;
        switch (this.kind) {
            case 0:
                try {
                    json = new JSONObject(this.properties.toString());
                } catch (JSONException e) {
                    ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", new Object[]{"app/netstat"}), e.toString());
                }
                return json;
            case 1:
                try {
                    json = new JSONObject(this.properties.toString());
                } catch (JSONException e) {
                    ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", new Object[]{"app/display"}), e.toString());
                }
                return json;
            case 2:
                try {
                    json = new JSONObject(this.properties.toString());
                } catch (JSONException e) {
                    ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", new Object[]{"app/files"}), e.toString());
                }
                return json;
            case 3:
                try {
                    json = new JSONObject(this.properties.toString());
                } catch (JSONException e) {
                    ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", new Object[]{"app/graphics"}), e.toString());
                }
                return json;
            case 4:
                try {
                    json = new JSONObject(this.properties.toString());
                } catch (JSONException e) {
                    ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", new Object[]{"app/network_conf"}), e.toString());
                }
                return json;
            default:
                try {
                    json = new JSONObject(this.properties.toString());
                } catch (JSONException e) {
                    ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", new Object[]{"app/network_conf"}), e.toString());
                }
                return json;
        }
    }

    // kinds other than 1..4 fall back to 0
    public CacheableAppEvent(long timestamp, int kind) {
        // For example, an input kind of 7 is clamped to 0 before delegation, so the event reports
        // "app/netstat".
        this(timestamp, new JSONObject(), kind >= 1 && kind <= 4 ? kind : 0);
    }

    /**
     * The properties reference is stored as given, not copied, so the caller and this event share
     * one object. No range check on kind is made here.
     */
    public CacheableAppEvent(long timestamp, JSONObject properties, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.timestamp = -1;
                // The -1 set just above is always overwritten by the given timestamp, for every
                // kind.
                this.timestamp = timestamp;
                this.properties = properties;
                return;
            case 2:
                this.timestamp = -1;
                this.timestamp = timestamp;
                this.properties = properties;
                return;
            case 3:
                this.timestamp = -1;
                this.timestamp = timestamp;
                this.properties = properties;
                return;
            case 4:
                this.timestamp = -1;
                this.timestamp = timestamp;
                this.properties = properties;
                return;
            default:
                this.timestamp = -1;
                this.timestamp = timestamp;
                this.properties = properties;
                return;
        }
    }
}
