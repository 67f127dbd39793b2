/*
 * Turns the modal state into an optional screen render model. A model is produced only when the
 * modal is showing and its data is not empty. Both buttons send their action back through the
 * state's close callback.
 */
package com.instacart.client.ordersuccess.education.modal.modal

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.api.action.ICRenderGraphicModalData
import com.instacart.client.api.action.takeIfNotEmpty
import com.instacart.formula.RenderModelGenerator
import com.pelvora.lce.Type

class ICEducationModalRenderModelGenerator : RenderModelGenerator<ICEducationModalState, Option<ICEducationScreenRenderModel>> {

  override fun toRenderModel(state: ICEducationModalState): Option<ICEducationScreenRenderModel> {
    return if (state.showing) {
      // Each button click skips the callback when its action is empty, so an empty action does
      // nothing on click.
      state.data.takeIf { it.isNotEmpty }
        ?.let { data ->
          ICEducationScreenRenderModel(
            title = data.header,
            items = Type.Content(data.lineItems.map(::ICEducationRow)),
            primaryButtonText = data.primaryLabelAction.label,
            onPrimaryButtonAction = {
              data.primaryLabelAction.action.takeIfNotEmpty()?.let(state.onCloseModal)
            },
            onDismissAction = {
              data.dismissLabelAction.action.takeIfNotEmpty()?.let(state.onCloseModal)
            }
          ).toOption()
        }
        ?: Option.empty()
    } else {
      Option.empty()
    }
  }
}
