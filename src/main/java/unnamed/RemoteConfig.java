/*
 * Parses a JSON array of feature entries and classifies it by its "globalConfiguration" feature:
 * ACTIVE or INACTIVE from ConfigParser.isAtLeast500 on that entry's priority, NOT_FOUND when the
 * entry is absent. Any exception leaves state UNINITIALIZED, as does the no-argument constructor,
 * and getFeature returns null whenever configArray was never set.
 */
package unnamed;

import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfig {
    public JSONArray configArray = null;
    /**
     * Stays UNINITIALIZED unless the JSON constructor completes its lookup.
     */
    public int state = ConfigState.UNINITIALIZED;
    public ForterSDKConfiguration configuration = null;
    public ForterSDKConfiguration fallbackConfiguration = null;
    public boolean initialized = false;

    public RemoteConfig() {
    }

    public RemoteConfig(String configJson) {
        try {
            this.configArray = new JSONArray(configJson);
            FeatureConfig feature = getFeature("globalConfiguration");
            if (feature == null) {
                this.state = ConfigState.NOT_FOUND;
            } else {
                // This is the test hasPriority negates, so ACTIVE corresponds to hasPriority being
                // false for the global entry.
                this.state = ConfigParser.isAtLeast500((String) feature.priority) ? ConfigState.ACTIVE : ConfigState.INACTIVE;
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Builds a fresh FeatureConfig on each call from the entry ConfigParser.findFeature returns;
     * null when no array was parsed or no entry matches.
     */
    public final FeatureConfig getFeature(String featureName) {
        if (this.configArray == null) {
            return null;
        }
        JSONObject findFeature = ConfigParser.findFeature(this.configArray, featureName);
        if (findFeature == null) {
            return null;
        }
        return new FeatureConfig(findFeature);
    }

    public static final class ConfigState {
        public static final int ACTIVE = 1;
        public static final int INACTIVE = 2;
        public static final int NOT_FOUND = 3;
        public static final int UNINITIALIZED = 4;
        private static final int[] VALUES = {ACTIVE, INACTIVE, NOT_FOUND, UNINITIALIZED};
    }
}
