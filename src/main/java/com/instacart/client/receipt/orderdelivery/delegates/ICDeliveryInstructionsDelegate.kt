/*
 * Shows the delivery instructions row. The view holder sets the fixed parts once in init:
 * indicator icon and tint, placeholder texts, and label font, size and color. Because of that,
 * bind only switches between the filled and empty states. When isFilled is true the instructions
 * and an edit action are shown; otherwise the secondary placeholder labels and an add action are
 * shown. Tapping anywhere on the row calls the model's onAction.
 */
package com.instacart.client.receipt.orderdelivery.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.views.text.setFont
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.core.views.util.setImageTint
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.order.receipt.databinding.IcOrderRowNewParameterBinding
import com.instacart.client.starmarket.R

class ICDeliveryInstructionsDelegate :
    ICBindingAdapterDelegate<IcOrderRowNewParameterBinding, ICDeliveryInstructionsDelegate.ViewHolder, ICDeliveryInstructionsDelegate.RenderModel>() {
    /**
     * Because onAction is a lambda, data-class equality compares it by reference. Two models built
     * with different lambda instances are therefore never equal.
     */
    data class RenderModel(
        override val id: String,
        val isFilled: Boolean,
        val instructions: CharSequence,
        val onAction: () -> Unit
    ) : ICIdentifiable, ICUsesCustomPayload

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        // With a null parent and no attaching, the root's layout_ attributes from XML are not
        // applied.
        return ViewHolder(IcOrderRowNewParameterBinding.inflate(
            inflater,
            null,
            false
        ))
    }

    class ViewHolder(binding: IcOrderRowNewParameterBinding) :
        ICBindingViewHolder<IcOrderRowNewParameterBinding, RenderModel>(binding) {
        init {
            val context = binding.root.context
            val iconColor = ContextCompat.getColor(context, R.color.ic__order_mask_parameter_normal)
            binding.indicator.setImageResource(R.drawable.snacks_instructions_filled)
            binding.indicator.setImageTint(iconColor)
            binding.secondaryLabel.text = context.getString(R.string.ic__deliverytime_text_del_instructions)
            binding.label.setFont(R.font.ds_regular)
            binding.label.textSize = 14f
            binding.label.setTextColor(iconColor)
            binding.value.text = context.getString(R.string.ic__deliverytime_text_del_instructions_second)
        }

        override fun bind(model: RenderModel, position: Int, payloads: List<Any>) {
            val context = binding.root.context
            val hasInstructions = model.isFilled
            // The listener is reset on every bind, so a recycled holder calls the current model's
            // action and not an earlier one.
            binding.root.setOnClickListener {
                model.onAction()
            }

            binding.secondaryLabels.isVisible = !hasInstructions
            ICTextViews.showOrHide(binding.label, model.instructions, hasInstructions)
            // For example, when isFilled is false the secondary labels are visible and the action
            // reads the add string; when it is true the action reads the edit string.
            binding.action.text = if (hasInstructions) {
                context.getString(R.string.il__text_edit)
            } else {
                context.getString(R.string.il__text_add)
            }
        }
    }
}
