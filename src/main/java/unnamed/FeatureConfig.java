/*
 * Holds four Object-typed slots that each constructor fills differently: from a feature entry of a
 * JSON config array, from four UI delegate factories, or with three object pools of size 256 and a
 * 32-slot SolverVariable array. Only the JSON form can put a String into priority, which
 * hasPriority casts and tests, so that method suits JSON-built instances.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable;
import androidx.core.util.Pools;

import com.instacart.client.authv4.getstarted.delegates.ICNonInteractiveInputDelegateFactory;
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory;
import com.instacart.client.authv4.ui.delegates.wordedseparator.ICAuthWordedSeparatorDelegateFactory;
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactory;

import org.json.JSONObject;

public class FeatureConfig {
    /**
     * What each of these fields holds depends on which constructor ran.
     */
    public Object featureType;
    public Object keysOverride;
    public Object priority;
    public Object featureName;

    public FeatureConfig(ICExternalButtonDelegateFactory iCExternalButtonDelegateFactory, ICNonInteractiveInputDelegateFactory iCNonInteractiveInputDelegateFactory, ICAuthWordedSeparatorDelegateFactory iCAuthWordedSeparatorDelegateFactory, ICAuthActionableRowDelegateFactory iCAuthActionableRowDelegateFactory) {
        this.featureName = null;
        this.featureType = null;
        this.priority = null;
        this.keysOverride = null;
        this.featureName = iCExternalButtonDelegateFactory;
        this.featureType = iCNonInteractiveInputDelegateFactory;
        this.priority = iCAuthWordedSeparatorDelegateFactory;
        this.keysOverride = iCAuthActionableRowDelegateFactory;
    }

    public FeatureConfig(JSONObject json) {
        this.featureName = null;
        this.featureType = null;
        this.priority = null;
        this.keysOverride = null;
        try {
            // Fields are read in order, so a missing key leaves it and every later field null;
            // e.g. without "priority" only featureName and featureType are set. The error is
            // swallowed.
            this.featureName = json.getString("featureName");
            this.featureType = json.getString("featureType");
            this.priority = json.getString("priority");
            // keysOverride must be a JSON object here; ConfigParser.toConfigArray converts it.
            this.keysOverride = ConfigParser.toConfigArray(json.getJSONObject("keysOverride"));
        } catch (Throwable unused) {
        }
    }

    public FeatureConfig() {
        this.featureName = null;
        this.featureType = null;
        this.priority = null;
        this.keysOverride = null;
        // Each pool has a maximum size of 256; the array starts with 32 empty slots.
        this.featureName = new Pools.SimplePool<>(256);
        this.featureType = new Pools.SimplePool<>(256);
        this.priority = new Pools.SimplePool<>(256);
        this.keysOverride = new SolverVariable[32];
    }

    /**
     * True when ConfigParser.isAtLeast500 rejects the priority string; throws ClassCastException
     * unless priority is a String or null.
     */
    public boolean hasPriority() {
        return !ConfigParser.isAtLeast500((String) this.priority);
    }
}
