package com.instacart.client.search

import com.instacart.client.analytics.path.ICPathMetrics
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ICSearchFormulaEvaluate4 : FunctionReferenceImpl, () -> Unit {
    constructor(pathMetrics: Any) : super(0, pathMetrics, ICPathMetrics::class.java, "onViewAppeared", "onViewAppeared()V", 0)

    override fun invoke() {
        invokeViewAppeared()
    }

    fun invokeViewAppeared() {
        (this.receiver as ICPathMetrics).onViewAppeared()
    }
}
