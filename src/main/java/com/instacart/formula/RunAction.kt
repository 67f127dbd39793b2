package com.instacart.formula

/**
 * Requests another run of [state].
 */
fun runAction(state: ActionState<Unit>): ActionState<Unit> = state.runAction()
