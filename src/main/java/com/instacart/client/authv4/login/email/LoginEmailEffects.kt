/*
 * Holds one of two side effects behind a single Effects object. The constructor used sets a type
 * code, and execute() picks the branch by that code.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.orderissues.feedback.ICOrderIssuesFeedbackFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class LoginEmailEffects : Effects {
    private val formula: ICAuthLoginEmailFormula?
    private val context: TransitionContext<*, *>?
    private val type: Int

    constructor(formula: ICAuthLoginEmailFormula) {
        this.formula = formula
        this.context = null
        this.type = 0
    }

    constructor(context: TransitionContext<*, *>) {
        this.formula = null
        this.context = context
        this.type = 1
    }

    override fun execute() {
        when(type) {
            0 -> {
                // The !! holds because only the formula constructor sets type 0.
                formula!!.analytics.trackLoginFlow()
            }
            1 -> {
                (context!!.input as ICOrderIssuesFeedbackFormula.Input).onCloseKeyboard()
            }
        }
    }
}
