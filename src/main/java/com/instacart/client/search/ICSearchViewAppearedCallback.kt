/*
 * Adapts path metrics to a no-argument callback, so each invocation reports that the view
 * appeared.
 */
package com.instacart.client.search

import com.instacart.client.analytics.path.ICPathMetrics

internal class ICSearchViewAppearedCallback(private val pathMetrics: ICPathMetrics) : () -> Unit {

    override fun invoke() {
        invokeViewAppeared()
    }

    fun invokeViewAppeared() {
        this.pathMetrics.onViewAppeared()
    }
}
