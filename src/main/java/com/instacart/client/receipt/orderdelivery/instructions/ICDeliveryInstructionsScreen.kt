/*
 * Copies each ICDeliveryInstructionsRenderModel onto the dialog's views: the hint, the input text,
 * the checkbox label and state, and the disclaimer. The click listeners are set again on every
 * render, so they always call the newest model's callbacks.
 */
package com.instacart.client.receipt.orderdelivery.instructions

import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.order.receipt.databinding.IcDeliveryInstructionsDialogBinding
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

internal class ICDeliveryInstructionsScreen(val binding: IcDeliveryInstructionsDialogBinding) : RenderView<ICDeliveryInstructionsRenderModel> {
    init {
        // The fake hint takes the primary action color from the app styling config, and it is set
        // only once, when the screen is built.
        binding.icDeliveryInstructionsFakeHint.setTextColor(ICAppStylingConfigProvider.getStyle(binding.rootView.context).primaryActionColor)
    }

    override val render: Renderer<ICDeliveryInstructionsRenderModel> = Renderer({ model: ICDeliveryInstructionsRenderModel ->
        binding.icDeliveryInstructionsEditText.hint = model.hint
        // The text is written only when it differs from what the field holds, so a render that
        // echoes the user's own input leaves the field alone.
        ICTextViews.setTextOnlyIfChanged(binding.icDeliveryInstructionsEditText, model.textInput.toString())

        binding.icDeliveryInstructionsCheckbox.text = model.checkboxLabel
        binding.icDeliveryInstructionsCheckbox.isChecked = model.isOptedIn
        binding.icDeliveryInstructionsDisclaimer.text = model.disclaimer

        binding.icDeliveryInstructionsCancel.setOnClickListener {
            model.onDismiss.invoke()
        }
        binding.icDeliveryInstructionsSave.setOnClickListener {
            // Save reads the checkbox and the input from the views at click time, not from the
            // model, so any edits since the last render are passed on.
            model.onSave.invoke(binding.icDeliveryInstructionsCheckbox.isChecked, binding.icDeliveryInstructionsInput.safeText)
        }
    }, null)
}
