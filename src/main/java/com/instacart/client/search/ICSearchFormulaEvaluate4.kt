package com.instacart.client.search

import com.instacart.client.analytics.path.ICPathMetrics

internal class ICSearchFormulaEvaluate4(private val receiver: Any) : () -> Unit {

    override fun invoke() {
        invokeViewAppeared()
    }

    fun invokeViewAppeared() {
        (this.receiver as ICPathMetrics).onViewAppeared()
    }
}
