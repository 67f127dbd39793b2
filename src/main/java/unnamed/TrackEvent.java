/*
 * Event of type "app/track" built from a track type plus optional text or JSON info, stamped with
 * its creation time. getEventDataJSON first asks RtConfigHelper for a config for this event type:
 * if one exists and its hasPriority is true the data is empty, otherwise each key is added only
 * when HelpPageOpener's isNotListed returns true for it. For ACCOUNT_ID_ADDED events it also
 * attaches the current IDs from AccountIds.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.IForterEvent;
import com.forter.mobile.fortersdk.models.TrackType;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackEvent implements IForterEvent {
    public long timestamp;
    public TrackType trackType;
    public String trackInfoString;
    /**
     * At most one of trackInfoString and trackInfoJson is set; each constructor leaves the other
     * null.
     */
    public JSONObject trackInfoJson;

    public TrackEvent(TrackType trackType) {
        this.timestamp = -1;
        this.trackInfoString = null;
        this.trackInfoJson = null;
        // The timestamp is taken when the event is constructed.
        this.timestamp = System.currentTimeMillis();
        this.trackType = trackType;
    }

    public TrackEvent(TrackType trackType, String trackInfo) {
        this.timestamp = -1;
        this.trackInfoString = null;
        this.trackInfoJson = null;
        this.timestamp = System.currentTimeMillis();
        this.trackType = trackType;
        this.trackInfoString = trackInfo;
        this.trackInfoJson = null;
    }

    public TrackEvent(TrackType trackType, JSONObject trackInfo) {
        this.timestamp = -1;
        this.trackInfoString = null;
        this.trackInfoJson = null;
        this.timestamp = System.currentTimeMillis();
        this.trackType = trackType;
        this.trackInfoJson = trackInfo;
        this.trackInfoString = null;
    }

    @Override
    public final JSONObject getEventDataJSON() {
        JSONObject json = new JSONObject();
        try {
            FeatureConfig findRtConfig = RtConfigHelper.findRtConfig(getEventType());
            HelpPageOpener helpPageOpener = new HelpPageOpener(findRtConfig);
            // A config whose hasPriority is true suppresses every key, so the data is {}.
            if (findRtConfig != null && findRtConfig.hasPriority()) {
                return json;
            }
            if (helpPageOpener.isNotListed("trackInfo")) {
                String trackInfo = this.trackInfoString;
                // The text form wins when set; the JSON form is used only when there is no text;
                // with neither, "trackInfo" is left out.
                if (trackInfo != null) {
                    if (this.trackInfoJson == null) {
                        json.put("trackInfo", trackInfo);
                    }
                } else {
                    JSONObject trackInfoJson = this.trackInfoJson;
                    if (trackInfoJson != null) {
                        json.put("trackInfo", trackInfoJson);
                    }
                }
            }
            if (helpPageOpener.isNotListed("trackType")) {
                json.put("trackType", (Object) this.trackType);
            }
            if (helpPageOpener.isNotListed("unique_ids") && this.trackType == TrackType.ACCOUNT_ID_ADDED) {
                // AccountIds.getAllIds is read at this call, so the IDs reflect the map when the
                // data is built, not when the event was created.
                json.put("unique_ids", (Object) AccountIds.getAllIds());
            }
            return json;
        } catch (Throwable unused) {
            return json;
        }
    }

    @Override
    public final String getEventType() {
        return "app/track";
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", getEventType());
            // The data is rebuilt on each call, so repeated toJSON calls can differ when the
            // config or account IDs change.
            json.put("data", getEventDataJSON());
        } catch (JSONException unused) {
        }
        return json;
    }
}
