/*
 * Keeps one ICViewAnalyticsTracker as formula state and emits it unchanged as the render model.
 * The key is the input itself, so a non-equal input makes the formula run start a fresh tracker
 * whose dedup sets are empty.
 */
package com.instacart.client.page.analytics

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import javax.inject.Provider

class ICViewAnalyticsFormula(
    private val trackerFactory: Provider<ICViewAnalyticsTracker>
) : Formula<ICAnalyticsParameter, ICViewAnalyticsTracker, Any?>() {
    override fun initialState(input: ICAnalyticsParameter): ICViewAnalyticsTracker {
        // A new state draws a new tracker from the provider and does not share one with earlier
        // keys.
        return trackerFactory.get()
    }

    override fun key(input: ICAnalyticsParameter): Any? {
        return input
    }

    override fun Snapshot<ICAnalyticsParameter, ICViewAnalyticsTracker>.evaluate(): Evaluation<Any?> {
        return Evaluation(
            renderModel = state
        )
    }
}
