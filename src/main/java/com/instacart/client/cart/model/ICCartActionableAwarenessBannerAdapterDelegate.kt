/*
 * Renders an actionable banner row in a recycler list. The delegate claims items that are a
 * RenderModel and inflates the banner layout into a Holder, which fills the views from the model
 * on each bind. The header text is always set, while the sub-header, icon and action button are
 * each shown or cleared depending on the model. Holders are reused, so each bind sets every
 * optional view one way or the other.
 */
package com.instacart.client.cart.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.cart.databinding.IcCartActionableAwarenessBannerBinding
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.core.views.util.setImageTint
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R

class ICCartActionableAwarenessBannerAdapterDelegate : ICBindingAdapterDelegate<IcCartActionableAwarenessBannerBinding, ICCartActionableAwarenessBannerAdapterDelegate.Holder, Any>() {
    /**
     * Only RenderModel items reach this delegate, which is what lets bind cast without checking.
     */
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): Holder {
        // The recycler attaches the view itself, so it is not attached to the parent here.
        val binding =
            IcCartActionableAwarenessBannerBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    data class RenderModel(
        val header: ICFormattedText,
        val subHeader: ICFormattedText?,
        val icon: String,
        val label: String,
        val onAction: () -> Unit
    )

    class Holder(binding: IcCartActionableAwarenessBannerBinding) :
        ICBindingViewHolder<IcCartActionableAwarenessBannerBinding, Any>(binding) {
        override fun bind(model: Any, position: Int, payloads: List<Any>) {
            val renderModel = model as RenderModel
            binding.header.text = renderModel.header.toCharSequence(binding.rootView.context)
            // A non-null subHeader makes the view VISIBLE and null makes it GONE; the text is
            // written only in the non-null case.
            binding.subHeader.visibility = renderModel.subHeader?.let { View.VISIBLE } ?: View.GONE
            renderModel.subHeader?.run {
                binding.subHeader.text = toCharSequence(binding.rootView.context)
            }
            // When no icon matches the value, the drawable is cleared so that the previous item's
            // icon does not stay on screen.
            ICIcon.fromSnacks(
                iconName = renderModel.icon,
                useIDS = false
            )?.let {
                binding.icon.setImageDrawable(it.toDrawable(binding.rootView.context))
                // The tint is applied to the new drawable using the theme's primary content color.
                binding.icon.setImageTint(
                    ContextCompat.getColor(
                        binding.rootView.context,
                        R.color.ds_content_primary
                    )
                )
            } ?: binding.icon.setImageDrawable(null)

            // An empty label hides the button, so label "" shows no action.
            if (renderModel.label.isNotEmpty()) {
                binding.button.text = renderModel.label
                // The listener is replaced on every bind, so a tap calls the onAction of the model
                // bound last.
                binding.button.setOnClickListener { renderModel.onAction.invoke() }
                binding.button.visibility = View.VISIBLE
            } else {
                binding.button.visibility = View.GONE
            }
        }
    }
}
