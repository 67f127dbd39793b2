package com.instacart.formula

/**
 * Whether an action should run. Each request to run gets a new id, so a stream keyed by
 * [keyOrNull] restarts for every new request and stops when the action goes back to [Idle].
 */
sealed class ActionState<out Input> {
  object Idle : ActionState<Nothing>()

  data class Run<out Input>(val id: Long, val input: Input) : ActionState<Input>()

  fun keyOrNull(): Run<Input>? = this as? Run<Input>
}

/**
 * Requests another run of a Unit action.
 */
fun ActionState<Unit>.runAction(): ActionState<Unit> {
  return ActionState.Run(((this as? ActionState.Run)?.id ?: 0L) + 1, Unit)
}
