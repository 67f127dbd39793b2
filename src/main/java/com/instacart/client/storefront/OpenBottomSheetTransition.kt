package com.instacart.client.storefront

import com.instacart.client.core.func.noOp
import com.instacart.client.storefront.fragment.StorefrontPlacementAction
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.view.provider.IllustrationViewProvider
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.library.util.isNotNullOrBlank

/**
 * Replaces the storefront modal with an information sheet built from an open-modal placement
 * action; the sheet has no link and its close button only closes it.
 */
class OpenBottomSheetTransition<Input>(
  private val state: ICStorefrontFormula.State,
  private val formula: ICStorefrontFormula
) : Transition<Input, ICStorefrontFormula.State, StorefrontPlacementAction.AsContentManagementActionsOpenModal> {

  override fun TransitionContext<Input, ICStorefrontFormula.State>.toResult(
    action: StorefrontPlacementAction.AsContentManagementActionsOpenModal
  ): Transition.Result<ICStorefrontFormula.State> {
    // The sheet replaces any modal in state; closing it clears the state through the formula's
    // close callback, so the sheet itself needs no dismiss action.
    return transition(
      this@OpenBottomSheetTransition.state.copy(
        modal = ICStorefrontFormula.Modal.Information(InformationSheet(
          illustrationViewProvider = action.imageUrl?.takeIf { it.isNotNullOrBlank() }?.let { imageUrl ->
            IllustrationViewProvider(InformationSheetImage(imageUrl))
          },
          title = Label(Text.value(action.title)),
          description = Label(Text.value(action.body.orEmpty())),
          link = null,
          linkAction = noOp(),
          closeLabel = Label(Text.value(action.secondaryCta.orEmpty())),
          closeAction = noOp(),
        ), onDismissed = null)
      )
    )
  }
}
