package com.instacart.client.search

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

public object ICSearchFormulaEvaluate2 : Transition<Any, Any, Any> {
    override fun TransitionContext<Any, Any>.toResult(event: Any): Transition.Result<Any> {
        return transition(ICSearchFormulaEvaluate2ExternalSyntheticLambda0(event as Boolean, this, 0))
    }
}
