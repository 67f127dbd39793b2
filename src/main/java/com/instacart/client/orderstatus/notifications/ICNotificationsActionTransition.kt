/*
 * Wraps an action click as a Formula transition that ignores its Unit event and returns an
 * ICNotificationsActionEffect built from the variant, node, builder, input and payload captured at
 * construction.
 */
package com.instacart.client.orderstatus.notifications

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICNotificationsActionTransition<Input, State>(
  private val actionVariant: String,
  private val node: OrderDeliveryNotificationsQuery.Node,
  private val builder: ICNotificationsBuilder,
  private val input: ICNotificationsFormula.Input,
  private val actionPayload: ICNotificationsBuilder.ActionPayload
) : Transition<Input, State, Unit> {
  override fun TransitionContext<Input, State>.toResult(
      event: Unit
  ): Transition.Result<State> {
    // The qualified this selects the constructor's input, because TransitionContext also exposes
    // its own input of type Input.
    return transition(ICNotificationsActionEffect(
        actionVariant,
        node,
        builder,
        this@ICNotificationsActionTransition.input,
        actionPayload
    ))
  }
}
