/*
 * Renders each model onto the dialog binding. An empty header falls back to a default title. The
 * input and redeem button follow the content event's loading state, and its error becomes a forced
 * validation error on the input. Either the server-supplied terms or a tappable default terms link
 * is shown, and the other is hidden.
 */
package com.instacart.client.express.promocodedialog

import android.text.method.LinkMovementMethod
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.express.promocodedialog.databinding.IcAddPromoCodeDialogBinding
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Validity
import com.instacart.design.inputs.internal.ForcedValidator
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.snacks.utils.SnacksUtils

class ICExpressAddPromoCodeDialogView(
    val binding: IcAddPromoCodeDialogBinding
) : RenderView<ICExpressAddPromoCodeDialogRenderModel> {
  override val render = Renderer<ICExpressAddPromoCodeDialogRenderModel> { model ->
    if (model.data.header.isNotEmpty()) {
      binding.title.text = model.data.header
    } else {
      binding.title.text = binding.root.context.getString(R.string.ic__express_add_promo_code_title)
    }

    binding.input.hint = model.data.text
    binding.input.isEnabled = !model.contentEvent.isLoading()

    val error = model.contentEvent
        .errorOrNull()
        ?.errorMessage()
        ?.let { Validity.Error(it) }
        ?: Validity.Valid
    // The input is only re-forced and revalidated when the computed validity differs from the one
    // already forced, so repeated renders with the same state skip validation.
    if (error != binding.input.forcedValidator?.validity) {
      binding.input.forcedValidator = ForcedValidator(error)
      binding.input.validate()
    }

    binding.button.setButtonText(binding.root.context.getString(R.string.ic__express_add_promo_code_redeem))
    binding.button.setLoading(model.contentEvent.isLoading())
    // This is rebound on every render, so a click calls the current model's onSubmit with the
    // input text as it is at click time.
    ViewUtils.setOnClick(binding.button) {
      model.onSubmit(binding.input.text.toString())
    }

    if (model.data.tsAndCs.isNotEmpty()) {
      binding.disclaimer.text = model.data.tsAndCs.toCharSequence(binding.root.context)
      binding.disclaimerDefault.isGone = true
      binding.disclaimer.isVisible = true
    } else {
      binding.disclaimerDefault.setTextColor(SnacksUtils.getStyle(binding.root.context).brandColor)

      ViewUtils.setOnClick(binding.disclaimerDefault) {
        model.onDefaultTsAndCsPressed()
      }

      binding.disclaimerDefault.isVisible = true
      binding.disclaimer.isGone = true
    }

    // This makes links inside the terms text respond to taps.
    binding.disclaimer.movementMethod = LinkMovementMethod.getInstance()
  }
}
