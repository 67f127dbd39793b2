/*
 * Packs one of four single-argument actions into an Effects object chosen by classId. The formula
 * constructor fixes id 0, which tells the recipe favorite bus that favorites changed. The context
 * constructor takes the caller's id: 1 fires the onboarding button click, 2 reports the permission
 * dialog dismissed, and any other id opens the pickup location search.
 */
package com.instacart.client.search.recipes

import com.instacart.client.onboarding.animation.ICOnboardingAnimationFormula
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.permission.ICPermissionSettingsDialogFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.instacart.pickup.location.chooser.ui.ICPickupLocationChooserFormula
import com.instacart.pickup.location.chooser.ui.ICPickupState

class ICSearchRecipesFormulaUpdatesEffects private constructor(
    private val classId: Int,
    private val f0: Any?,
) : Effects {
  public constructor(formula: ICSearchRecipesFormula) : this(0, formula)

  /**
   * The caller's classId picks the branch directly, so it must not be 0; branch 0 casts the
   * payload to ICSearchRecipesFormula.
   */
  public constructor(context: TransitionContext<*, *>, classId: Int) : this(classId, context)

  override fun execute() {
    when (classId) {
      0 -> {
        val formula = f0 as ICSearchRecipesFormula
        formula.recipeEventBus.favoritismChanged()
      }
      1 -> {
        val context = f0 as TransitionContext<*, *>
        (context.input as ICOnboardingAnimationFormula.Input).onButtonClick()
      }
      2 -> {
        val context = f0 as TransitionContext<*, *>
        (context.input as ICPermissionSettingsDialogFormula.Input).onDialogDismissed()
      }
      else -> {
        // An empty list is passed when the request has no content or its addresses are null.
        val context = f0 as TransitionContext<*, *>
        (context.input as ICPickupLocationChooserFormula.Input).onShowLocationSearchScreen((context.state as ICPickupState).pickupLocationsRequest.contentOrNull()?.addresses ?: emptyList<ICV3Address>())
      }
    }
  }
}
