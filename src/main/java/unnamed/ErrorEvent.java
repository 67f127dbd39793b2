/*
 * Wraps an error message and its detail string as an "error" event, stamped with the creation time
 * in the constructor. toJSON nests getEventDataJSON's result under "data".
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.IForterEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorEvent implements IForterEvent {
    public String data;
    public String message;
    public long timestamp = -1;

    public final JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "error");
            json.put("data", getEventDataJSON());
        } catch (JSONException unused) {
        }
        return json;
    }

    public ErrorEvent(String message, String data) {
        this.timestamp = System.currentTimeMillis();
        this.message = message;
        this.data = data;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getEventType() {
        return "error";
    }

    /**
     * The runtime config is looked up under "error". When it exists and hasPriority is true, an
     * empty object is returned; otherwise "msg" and "data" are added where
     * helpPageOpener.isNotListed allows. Any Throwable is swallowed and the object is returned
     * with whatever was put so far.
     */
    public final JSONObject getEventDataJSON() {
        JSONObject json = new JSONObject();
        try {
            FeatureConfig findRtConfig = RtConfigHelper.findRtConfig("error");
            HelpPageOpener helpPageOpener = new HelpPageOpener(findRtConfig);
            if (findRtConfig != null && findRtConfig.hasPriority()) {
                return json;
            }
            if (helpPageOpener.isNotListed("msg")) {
                json.put("msg", this.message);
            }
            if (helpPageOpener.isNotListed("data")) {
                json.put("data", this.data);
            }
        } catch (Throwable unused) {
        }
        return json;
    }
}
