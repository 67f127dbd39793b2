package com.instacart.client.pickupstatus

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.pickup.status.ICPickupStatusExplanationBanner
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

/**
 * The explanation banner of the pickup status screen: shown once per banner, until it is closed or
 * its button is pressed; the button's action goes to [Input.eventMapper].
 */
class ICPickupStatusExplanationBannerFormula :
  Formula<ICPickupStatusExplanationBannerFormula.Input, ICPickupStatusExplanationBannerFormula.State, ICExplanationDialogFactory.State?>() {

  class Input(
    val config: ICPickupStatusExplanationBanner?,
    val onClick: (ICTrackable, String, Map<String, Any?>) -> Unit,
    val eventMapper: (ICAction) -> Unit,
  )

  data class State(val closedBanner: ICPickupStatusExplanationBanner? = null)

  override fun initialState(input: Input): State = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICExplanationDialogFactory.State?> {
    val banner = input.config?.takeIf { it != state.closedBanner }
      ?: return Evaluation(output = null)
    return Evaluation(
      output = ICExplanationDialogFactory.State(
        banner = banner,
        onShow = context.callback {
          transition { input.onClick(banner, "view", emptyMap()) }
        },
        onButtonClick = context.callback {
          transition(state.copy(closedBanner = banner)) {
            input.onClick(banner, "click", emptyMap())
            banner.button?.action?.action?.let(input.eventMapper)
          }
        },
        onDismiss = context.callback {
          transition(state.copy(closedBanner = banner))
        },
      )
    )
  }
}
