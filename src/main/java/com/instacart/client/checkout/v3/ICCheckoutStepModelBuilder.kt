/*
 * Contract for turning a step of type S into row models, given its position, the step count and
 * whether it is expanded; the side-effect hook does nothing by default.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.core.func.noOp

interface ICCheckoutStepModelBuilder<S : ICCheckoutStep<*, *>> : ICIsForObject {

    fun buildCheckoutStep(
        item: S,
        position: Int,
        steps: Int,
        isExpanded: Boolean
    ): List<Any>

    fun invokeCheckoutStepBuildSideEffects(step: S): () -> Unit = noOp()
}
