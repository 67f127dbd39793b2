/*
 * Runs after a replacement is picked: it logs the choice when debug logging is on, then calls the
 * input's closeSubPages callback to dismiss open sub-pages.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.logging.ICLog
import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ClosePickedReplacementEffects(
    private val context: TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>,
    private val event: ICReplacementChoice
) : Effects {
    override fun execute() {
        val choice = event
        // The check means the log string, and the choice's toString, are built only when debug
        // logging is enabled.
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("replacement picked $choice")
        }

        context.input.closeSubPages.invoke()
    }
}
