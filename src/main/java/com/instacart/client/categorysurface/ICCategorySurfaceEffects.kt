/*
 * Side effect for the surface's exit callback; executing it calls onExit from the input held by
 * the transition context.
 */
package com.instacart.client.categorysurface

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ICCategorySurfaceEffects(
    private val context: TransitionContext<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State>
) : Effects {
    override fun execute() {
        context.input.onExit.invoke()
    }
}
