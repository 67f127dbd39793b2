/*
 * Writes a RenderModel onto an inflated row: heading and trailing text with their size, color and
 * font, then vertical padding and the click handler. Any other model type or binding type fails
 * the casts below.
 */
package com.instacart.client.checkout.ui

import androidx.viewbinding.ViewBinding
import com.instacart.client.checkout.ui.databinding.IcCheckoutSimpleTextWithActionBinding
import com.instacart.client.core.getFontCompat
import com.instacart.design.view.setOnClick
import kotlin.math.roundToInt

class ICCheckoutSimpleTextWithTrailingActionBindRenderModel(
    val binding: ViewBinding
) : (Any?) -> Unit {

    override fun invoke(model: Any?) {
        val argument = model as ICCheckoutSimpleTextWithTrailingActionAdapterDelegate.RenderModel
        // Besides checking the type, this cast smart-casts binding for the rest of the method.
        binding as IcCheckoutSimpleTextWithActionBinding
        binding.text.text = argument.headingText.text
        argument.headingText.textSizeSp?.let { binding.text.textSize = it }
        argument.headingText.textColor?.let { binding.text.setTextColor(it.value(binding.text)) }
        binding.text.setTypeface(binding.text.context.getFontCompat(argument.headingText.fontResId))

        // When trailingText is null this block is skipped and actionText keeps whatever it already
        // shows.
        argument.trailingText?.also {
            binding.actionText.text = it.text
            it.textSizeSp?.let { binding.actionText.textSize = it }
            it.textColor?.let { color -> binding.actionText.setTextColor(color.value(binding.actionText)) }
            binding.actionText.setTypeface(binding.actionText.context.getFontCompat(it.fontResId))
        }

        // 16dp converted to pixels
        val verticalPadding = if (argument.withVerticalMargins) {
            (16 * binding.rootView.context.resources.displayMetrics.density).roundToInt()
        } else {
            0
        }
        // Start and end padding are read back from the view, so only top and bottom change; at
        // density 2.625, 16 dp gives 42 px.
        binding.rootView.setPaddingRelative(
            binding.rootView.paddingStart,
            verticalPadding,
            binding.rootView.paddingEnd,
            verticalPadding
        )

        binding.rootView.setOnClick(argument.onClick)
    }
}
