/*
 * Describes a navigation to a page as an event whose full type is "nav/" followed by path. The
 * page fields set by the caller are copied into the shared properties object when getEventDataJSON
 * runs, and toJSON puts that object under "data".
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.IForterEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class NavigationEvent implements IForterEvent {
    public String other;
    public String pageCategory;
    public String pageID;
    public String pageTitle;
    public String path = null;
    public JSONObject properties;
    public long timestamp = -1;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // String.valueOf turns a null path into "nav/null". getEventType, by contrast, returns
            // only the "nav/" prefix without the path.
            json.put("type", "nav/".concat(String.valueOf(this.path)));
            json.put("data", getEventDataJSON());
        } catch (JSONException unused) {
        }
        return json;
    }

    public NavigationEvent() {
        this.timestamp = System.currentTimeMillis();
        this.properties = new JSONObject();
    }

    public final String getEventType() {
        return "nav/";
    }

    /**
     * Writes into and returns properties itself rather than a copy, so each call overwrites the
     * four page keys with the current field values. When the config for "nav/" plus path has
     * priority, properties is returned unchanged. Exceptions are swallowed.
     */
    public final JSONObject getEventDataJSON() {
        try {
            FeatureConfig findRtConfig = RtConfigHelper.findRtConfig(String.format("%s%s", new Object[]{"nav/", this.path}));
            HelpPageOpener helpPageOpener = new HelpPageOpener(findRtConfig);
            if (findRtConfig != null && findRtConfig.hasPriority()) {
                return this.properties;
            }
            if (helpPageOpener.isNotListed("pageTitle")) {
                this.properties.put("pageTitle", this.pageTitle);
            }
            if (helpPageOpener.isNotListed("pageID")) {
                this.properties.put("pageID", this.pageID);
            }
            if (helpPageOpener.isNotListed("pageCategory")) {
                this.properties.put("pageCategory", this.pageCategory);
            }
            if (helpPageOpener.isNotListed("other")) {
                this.properties.put("other", this.other);
            }
        } catch (Exception unused) {
        }
        return this.properties;
    }
}
