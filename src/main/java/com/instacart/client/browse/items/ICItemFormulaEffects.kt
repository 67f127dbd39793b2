/*
 * Bundles one of six deferred side effects into a single Effects object. Each secondary
 * constructor stores a fixed classId together with its two arguments in the untyped first and
 * second fields. execute then casts those fields back according to that id. Ids 0 to 4 have their
 * own branches, and id 5, set by the review constructor, goes to the else branch. The field types
 * must match the constructor that set classId, because any other pairing would fail the casts when
 * execute runs.
 */
package com.instacart.client.browse.items

import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardFormula
import com.instacart.client.api.action.ICAction
import com.instacart.client.authv4.existinguser.ICAuthExistingUserContentFactory
import com.instacart.client.authv4.existinguser.ICAuthExistingUserFormula
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled.ICCheckoutServiceOptionsFormula
import com.instacart.client.express.account.member.ICExpressMemberAccountFormula
import com.instacart.client.itemratings.ICRatingsAndReviewsFormula
import com.instacart.client.itemratingsandreviews.GetProductReviewsQuery
import com.instacart.client.items.ICItemState
import com.instacart.client.items.ICItemViewSelection
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

/**
 * Effects shared by several formulas; [classId] selects which one [execute] runs.
 */
class ICItemFormulaEffects private constructor(
  val classId: Int,
  val first: Any,
  val second: Any
) : Effects {

  override fun execute() {
    when (classId) {
      0 -> {
        val event = first as ICItemFormula
        val context = second as TransitionContext<*, *>
        // The clickAction is read from the current item state when the effect runs, then passed to
        // quickConfigureAction wrapped as a RouteActionItemSection selection.
        event.quickConfigureAction.invoke(ICItemViewSelection.RouteActionItemSection((context.state as ICItemState).clickAction))
      }
      1 -> {
        val event = first as ICAccountAddEbtCardFormula
        val context = second as TransitionContext<*, *>
        // The cancel event is tracked with the input's tracking data before onClose runs; onClose
        // is nullable, so a missing handler only skips the close.
        event.analytics.trackV3event(
          "cancel_ebt_form",
          (context.input as ICAccountAddEbtCardFormula.Input).tracking
        )

        (context.input as ICAccountAddEbtCardFormula.Input).onClose?.invoke()
      }
      2 -> {
        val event = first as ICAuthExistingUserContentFactory
        val context = second as TransitionContext<*, *>
        (context.input as ICAuthExistingUserFormula.Input).navigateToResetPassword.invoke()
        // Navigation to reset password is triggered first, and the button-press analytics are
        // recorded after it.
        event.analytics.trackResetPasswordButtonPress()
      }
      3 -> {
        val event = first as ICCheckoutServiceOptionsFormula
        val action = second as ICAction

        // The action is not handled here; it is wrapped in PerformGeneralAction and pushed onto
        // the delivery options intent relay.
        event.deliveryOptionsDelegate.relay.intentRelay.accept(
          ICCheckoutIntent.PerformGeneralAction(action)
        )
      }
      4 -> {
        val event = first as ICExpressMemberAccountFormula.Input
        val url = second as String
        event.delegate.navigateToUrl(url)
      }
      else -> {
        // Only classId 5 reaches this branch. Here first holds the review and second holds the
        // context, which is the reverse of the argument order in its constructor.
        val result = first as GetProductReviewsQuery.Review
        val context = second as TransitionContext<*, *>
        (context.input as ICRatingsAndReviewsFormula.Input).onExpandedRow(result.id)
      }
    }
  }

  constructor(
    event: ICItemFormula,
    context: TransitionContext<*, *>,
  ) : this(
    classId = 0,
    first = event,
    second = context
  )

  constructor(event: ICAccountAddEbtCardFormula, context: TransitionContext<*, *>) : this(
    classId = 1,
    first = event,
    second = context
  )

  constructor(event: ICCheckoutServiceOptionsFormula, action: ICAction) : this(
    classId = 3,
    first = event,
    second = action
  )

  constructor(event: ICExpressMemberAccountFormula.Input, url: String) : this(
    classId = 4,
    first = event,
    second = url
  )

  constructor(
    context: TransitionContext<*, *>,
    result: GetProductReviewsQuery.Review
  ) : this(
    classId = 5,
    first = result,
    second = context
  )

  /**
   * The parameters come as context, then factory, but first still receives the factory so that
   * branch 2 casts it correctly.
   */
  constructor(
    context: TransitionContext<*, *>,
    event: ICAuthExistingUserContentFactory
  ) : this(
    classId = 2,
    first = event,
    second = context
  )
}
