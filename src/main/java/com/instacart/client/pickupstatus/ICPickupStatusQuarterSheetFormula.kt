package com.instacart.client.pickupstatus

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.pickup.status.ICPickupStatusQuarterSheet
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

/**
 * The quarter sheet of the pickup status screen: shown once per sheet, until it is closed or one of
 * its buttons is pressed; the button's action goes to [Input.eventMapper].
 */
class ICPickupStatusQuarterSheetFormula :
  Formula<ICPickupStatusQuarterSheetFormula.Input, ICPickupStatusQuarterSheetFormula.State, ICQuarterSheetFactory.State?>() {

  class Input(
    val config: ICPickupStatusQuarterSheet?,
    val onClick: (ICTrackable, String, Map<String, Any?>) -> Unit,
    val eventMapper: (ICAction) -> Unit,
  )

  data class State(val closedSheet: ICPickupStatusQuarterSheet? = null)

  override fun initialState(input: Input): State = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICQuarterSheetFactory.State?> {
    val sheet = input.config?.takeIf { it != state.closedSheet }
      ?: return Evaluation(output = null)
    return Evaluation(
      output = ICQuarterSheetFactory.State(
        sheet = sheet,
        onShow = context.callback {
          transition { input.onClick(sheet, "view", emptyMap()) }
        },
        onButtonClick = context.eventCallback<ICAction> { action ->
          transition(state.copy(closedSheet = sheet)) {
            input.onClick(sheet, "click", emptyMap())
            input.eventMapper(action)
          }
        },
        onDismiss = context.callback {
          transition(state.copy(closedSheet = sheet))
        },
      )
    )
  }
}
