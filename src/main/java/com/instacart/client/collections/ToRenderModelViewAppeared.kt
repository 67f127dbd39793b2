/*
 * Adapts path metrics into a no-argument callback that reports the view as appeared.
 */
package com.instacart.client.collections

import com.instacart.client.analytics.path.ICPathMetrics

internal class ToRenderModelViewAppeared(
    private val receiver: ICPathMetrics
) : () -> Unit {
    override fun invoke() {
        receiver.onViewAppeared()
    }
}
