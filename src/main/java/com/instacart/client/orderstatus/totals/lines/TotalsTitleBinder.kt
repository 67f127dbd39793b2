/*
 * Writes one ICTotalsTitleRenderModel into a title row, coloring label and amount alike and
 * setting their text; fonts are left as the layout defines them.
 */
package com.instacart.client.orderstatus.totals.lines

import androidx.core.content.ContextCompat
import com.instacart.client.order.status.databinding.IcTotalsRowTotalTitleLineBinding
import com.instacart.client.starmarket.R

internal class TotalsTitleBinder(
    private val binding: IcTotalsRowTotalTitleLineBinding
) : Function1<ICTotalsTitleRenderModel, Unit> {

    override fun invoke(model: ICTotalsTitleRenderModel) {
        // A savings title uses the promotional brand color and any other title the primary content
        // color; with isSavings true, both texts turn promotional.
        val color = if (model.isSavings) {
            R.color.ds_brand_promotional_regular
        } else {
            R.color.ds_content_primary
        }
        binding.label.setTextColor(ContextCompat.getColor(
            binding.rootView.context, color
        ))
        binding.amount.setTextColor(ContextCompat.getColor(
            binding.rootView.context, color
        ))
        binding.label.text = model.label
        binding.amount.text = model.amount
    }
}
