/*
 * Defers one of two callbacks until execute(). With an ObjectRef, it asks the referenced items
 * output to load more results. With a TransitionContext, it calls the heavy delivery input's close
 * callback. classId records which constructor ran.
 */
package com.instacart.client.search

import com.instacart.client.items.ICItemsFormula
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import kotlin.jvm.internal.Ref

public class ICSearchLoadMoreEffect : Effects {
    // Selects which of the bundled effects execute() runs.
    public val classId: Int
    public val target: Any

    public constructor(objectRef: Ref.ObjectRef<*>) {
        this.classId = 0
        this.target = objectRef
    }

    public constructor(transitionContext: TransitionContext<*, *>) {
        this.classId = 1
        this.target = transitionContext
    }

    override fun execute() {
        when (this.classId) {
            0 -> {
                // The ref is read at execution time, so it uses the output it holds then, not the
                // one it held at construction.
                val additionalPrimaryResults = this.target as Ref.ObjectRef<*>
                (additionalPrimaryResults.element as ICItemsFormula.Output).doLoadMore.invoke()
            }
            else -> {
                val transitionContext = this.target as TransitionContext<*, *>
                (transitionContext.input as ICHeavyDeliveryFormula.Input).onClose.invoke()
            }
        }
    }
}
