/*
 * Holds the countdown row's render model and the helper that appends one pluralised time part to a
 * shared builder.
 */
package com.instacart.client.itemdetail.fullscreen

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.item.details.databinding.IcItemdetailRowDealCountdownBinding

object ICDealCountdownAdapterDelegateFactory {

    /**
     * The tick action parses endsAt with a fixed millisecond UTC pattern.
     */
    data class RenderModel(val label: ICFormattedText, val sublabel: ICFormattedText, val endsAt: String)

    // Leading zero values are skipped; a zero is only shown first when showZero is set.
    fun addValue(
        binding: IcItemdetailRowDealCountdownBinding,
        value : Int,
        resString: Int,
        sb: StringBuilder,
        showZero: Boolean = false
    ) {
        val isSbEmpty = sb.isEmpty()
        /**
         * Once the builder has text, zeros are appended too, so one hour and zero minutes both
         * appear.
         */
        if (value > 0 || !isSbEmpty || (value  == 0 && showZero && isSbEmpty )){
            val s = binding.rootView.context.resources.getQuantityString(
                resString,
                value, value)
            sb.append(s)
        }
    }
}
