/*
 * Runs as a transition effect and reports a single VIEW analytics event for the loaded browse
 * container.
 */
package com.instacart.client.browsetab

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.containers.analytics.ICContainerAnalyticsEventType
import com.instacart.formula.Effects

internal class ICBrowseTabScreenFormulaEffect(
    private val formula: ICBrowseTabScreenFormula,
    private val container: ICContainer
) : Effects {
    /**
     * Builds the analytics bundle from the container with empty parent tracking params, so it
     * carries no tracking context from any parent.
     */
    override fun execute() {
        formula.containerAnalyticsService.trackContainerEvent(
            bundle = ICAnalyticsBundle.fromContainer(
                parentParams = ICTrackingParams.EMPTY,
                container = container
            ),
            type = ICContainerAnalyticsEventType.VIEW
        )
    }
}
