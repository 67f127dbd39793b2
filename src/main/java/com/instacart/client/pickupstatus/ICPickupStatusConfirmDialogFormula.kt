package com.instacart.client.pickupstatus

import arrow.core.Option
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay

/**
 * The confirmation dialog that an open-dialog-confirm action asks for: each action that arrives on
 * [Input.dialogRelay] shows one dialog; its affirm button sends the affirm action to
 * [Input.onAction].
 */
class ICPickupStatusConfirmDialogFormula :
  Formula<ICPickupStatusConfirmDialogFormula.Input, ICPickupStatusConfirmDialogFormula.State, Option<ICPickupStatusConfirmDialogFormula.DialogRenderModel>>() {

  class Input(
    val dialogRelay: PublishRelay<ICOpenDialogConfirmData>,
    val onClick: (ICTrackable, String, Map<String, Any?>) -> Unit,
    val onAction: (ICAction) -> Unit,
  )

  data class State(val data: ICOpenDialogConfirmData? = null)

  data class DialogRenderModel(
    val title: String,
    val message: String,
    val positiveText: String,
    val onPositiveClick: (() -> Unit)?,
    val negativeText: String,
    val onShow: () -> Unit,
    val onDismiss: () -> Unit,
  )

  override fun initialState(input: Input): State = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<Option<DialogRenderModel>> {
    val data = state.data
    val dialog = data?.let { confirm ->
      DialogRenderModel(
        title = confirm.header,
        message = confirm.subHeader,
        positiveText = confirm.affirmButtonText,
        onPositiveClick = context.callback {
          transition(state.copy(data = null)) {
            input.onClick(confirm, "click", emptyMap())
            input.onAction(confirm.affirmAction ?: ICAction.EMPTY)
          }
        },
        negativeText = confirm.rejectButtonText,
        onShow = context.callback {
          transition { input.onClick(confirm, "view", emptyMap()) }
        },
        onDismiss = context.callback {
          transition(state.copy(data = null))
        },
      )
    }
    return Evaluation(
      output = if (dialog == null) Option.empty() else Option.just(dialog),
      updates = context.updates {
        events(RxStream.fromObservable { input.dialogRelay }) { confirmData ->
          transition(state.copy(data = confirmData))
        }
      },
    )
  }
}
