package com.instacart.client.search

import com.instacart.client.items.ICItemsFormula
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import kotlin.jvm.internal.Ref

public class ICSearchFormulaEvaluate1ExternalSyntheticLambda0 : Effects {
    // Selects which of the bundled effects execute() runs.
    public val classId: Int
    public val `f$0`: Any

    public constructor(objectRef: Ref.ObjectRef<*>) {
        this.classId = 0
        this.`f$0` = objectRef
    }

    public constructor(transitionContext: TransitionContext<*, *>) {
        this.classId = 1
        this.`f$0` = transitionContext
    }

    override fun execute() {
        when (this.classId) {
            0 -> {
                val additionalPrimaryResults = this.`f$0` as Ref.ObjectRef<*>
                (additionalPrimaryResults.element as ICItemsFormula.Output).doLoadMore.invoke()
            }
            else -> {
                val transitionContext = this.`f$0` as TransitionContext<*, *>
                (transitionContext.input as ICHeavyDeliveryFormula.Input).onClose.invoke()
            }
        }
    }
}
