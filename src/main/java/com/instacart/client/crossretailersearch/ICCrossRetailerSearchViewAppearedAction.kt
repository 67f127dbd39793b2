/*
 * A no-argument callback that calls onViewAppeared on the given ICPathMetrics each time it is
 * invoked.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.analytics.path.ICPathMetrics

private class ICCrossRetailerSearchViewAppearedAction(private val pathMetrics: ICPathMetrics) : () -> Unit {

    override fun invoke() {
        pathMetrics.onViewAppeared()
    }
}
