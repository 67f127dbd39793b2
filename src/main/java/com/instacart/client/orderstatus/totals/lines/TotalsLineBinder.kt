/*
 * Writes one ICTotalsLineRenderModel into a total-line row, giving the label and amount views the
 * same font and the same color.
 */
package com.instacart.client.orderstatus.totals.lines

import androidx.core.content.ContextCompat
import com.instacart.client.core.views.text.setFont
import com.instacart.client.order.status.databinding.IcTotalsRowTotalLineBinding

internal class TotalsLineBinder(
    private val binding: IcTotalsRowTotalLineBinding
) : Function1<ICTotalsLineRenderModel, Unit> {

    override fun invoke(model: ICTotalsLineRenderModel) {
        binding.label.setFont(model.font)
        binding.amount.setFont(model.font)
        // model.color is a color resource id, resolved through the row's context on every bind; a
        // value that names no color makes getColor throw.
        binding.label.setTextColor(ContextCompat.getColor(
            binding.rootView.context, model.color
        ))
        binding.amount.setTextColor(ContextCompat.getColor(
            binding.rootView.context, model.color
        ))
        binding.label.text = model.label
        binding.amount.text= model.amount
    }
}
