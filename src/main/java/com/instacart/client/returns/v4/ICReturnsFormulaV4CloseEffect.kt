/*
 * Runs one of two actions, chosen by the constructor used. Built from a transition context, it
 * treats the context input as the returns formula input and invokes its close callback. Built from
 * a current-location formula, it opens the app settings screen through that formula's settings use
 * case context.
 */
package com.instacart.client.returns.v4

import com.instacart.client.core.openAppSettings
import com.instacart.client.location.current.ICCurrentLocationFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

// Two small effects share this class; classId selects the one that runs.
class ICReturnsFormulaV4CloseEffect : Effects {
    val classId: Int
    val target: Any

    constructor(formula: ICCurrentLocationFormula) {
        classId = 1
        target = formula
    }

    constructor(context: TransitionContext<*, *>) {
        classId = 0
        target = context
    }

    override fun execute() {
        // Only classId 0 takes the close branch; any other value, including 1, opens app settings.
        when (classId) {
            0 -> {
                val context = target as TransitionContext<*, *>
                (context.input as ICReturnsFormulaV4.Input).close.invoke()
            }
            else -> {
                val formula = target as ICCurrentLocationFormula
                formula.openAppSettingsUseCase.context.openAppSettings()
            }
        }
    }
}
