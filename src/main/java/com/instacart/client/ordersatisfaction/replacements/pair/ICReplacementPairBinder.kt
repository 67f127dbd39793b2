/*
 * Fills one replacement-pair row. It sets each thumb's checked state from the model's feedback,
 * wires both thumbs to the model's click callbacks, and renders a title and an item row for the
 * original and for the replacement. The binding is fixed at construction and each invoke takes a
 * new model, so the same views can be rebound.
 */
package com.instacart.client.ordersatisfaction.replacements.pair

import androidx.viewbinding.ViewBinding
import com.instacart.client.ordersatisfaction.replacements.data.ICReplacementSatisfaction
import com.instacart.client.ordersatisfaction.replacements.databinding.IcOrderSatisfactionReplacementsPairBinding
import com.instacart.client.starmarket.R
import com.instacart.design.row.RowBuilder
import com.instacart.design.view.ViewUtils

internal class ICReplacementPairBinder(
    private val binding: ViewBinding
) : (ICReplacementPairRenderModel) -> Unit {
    override fun invoke(model: ICReplacementPairRenderModel) {
        // The cast throws ClassCastException unless the constructor got the pair layout binding,
        // which is what the view factory passes.
        val binding = this.binding as IcOrderSatisfactionReplacementsPairBinding

        binding.thumbUp.isChecked = model.feedback == ICReplacementSatisfaction.Good

        // Any feedback other than Good or Bad leaves both thumbs unchecked.
        binding.thumbDown.isChecked = model.feedback == ICReplacementSatisfaction.Bad

        ViewUtils.setOnClick(binding.thumbUp, model.onThumbUpClick)

        ViewUtils.setOnClick(binding.thumbDown, model.onThumbDownClick)

        val titleConfig = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
        titleConfig.leading(model.originalTitle)
        binding.originalItemTitle.setConfiguration(titleConfig.build(""))
        binding.originalItem.setConfigurationFromItem(model.originalItem)

        val replacementTitleConfig = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
        replacementTitleConfig.leading(model.replacementTitle)

        binding.replacementItemTitle.setConfiguration(replacementTitleConfig.build(""))
        binding.replacementItem.setConfigurationFromItem(model.replacementItem)
    }
}
