package com.instacart.client.pickup.provider

import arrow.core.Option
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.pickup.ICButtonListModule
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

/**
 * The footer buttons of a pickup screen, with the tooltip of the first button that has one. The
 * tooltip shows until it is dismissed; a new tooltip shows again.
 */
class ICPickupFooterButtonFormula : Formula<ICPickupFooterButtonFormula.Input, ICPickupFooterButtonFormula.State, ICPickupFooterButtonFormula.RenderModel>() {

  class Input(
    val config: ICButtonListModule?,
    val onInlineStatusClick: (ICTrackable, String, Map<String, Any?>) -> Unit,
  )

  data class State(val dismissedTooltip: ICButtonListModule.Tooltip? = null)

  data class RenderModel(
    val footerButtons: ICButtonListModule?,
    val tooltip: Option<TooltipRenderModel>,
  )

  data class TooltipRenderModel(
    val tooltip: ICButtonListModule.Tooltip,
    val buttonIndex: Int,
    val onView: () -> Unit,
    val onDismiss: () -> Unit,
  )

  override fun initialState(input: Input): State = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<RenderModel> {
    val buttons = input.config?.buttons.orEmpty()
    val buttonIndex = buttons.indexOfFirst { it.tooltip != null }
    val tooltip = buttons.getOrNull(buttonIndex)?.tooltip?.takeIf { it != state.dismissedTooltip }
    val tooltipRenderModel = tooltip?.let { shown ->
      TooltipRenderModel(
        tooltip = shown,
        buttonIndex = buttonIndex,
        onView = context.callback {
          transition { input.onInlineStatusClick(shown, "view", emptyMap()) }
        },
        onDismiss = context.callback {
          transition(state.copy(dismissedTooltip = shown))
        },
      )
    }
    return Evaluation(
      output = RenderModel(
        footerButtons = input.config,
        tooltip = if (tooltipRenderModel == null) Option.empty() else Option.just(tooltipRenderModel),
      )
    )
  }
}
