/*
 * Fills a payment option row from its render model on each bind. The enabled flag sets the text
 * colors, the icon alpha and whether the root is enabled. The email and subtitle are passed to
 * showOrHide. A tag on the root view makes the appeared callback fire once per view, and clearing
 * that tag re-arms it for reuse.
 */
package com.instacart.client.checkout.v3.payment

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.checkout.v3.payment.databinding.IcCheckoutPaymentOptionBinding
import com.instacart.client.core.dpToPx
import com.instacart.client.core.views.util.setTextColorResId
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick

class PaymentOptionBinder(private val binding: ViewBinding) : Function1<Any, Unit> {
    /**
     * Casts the untyped model, so passing any other type throws a ClassCastException.
     */
    override fun invoke(model: Any) {
        return bindModel((model as ICPaymentOptionRenderModel))
    }

    private fun bindModel(model: ICPaymentOptionRenderModel) {
        // This binding must be the inflated payment option layout, which the view instance factory
        // supplies.
        val binding = (this.binding as IcCheckoutPaymentOptionBinding)
        binding.root.isEnabled = model.enabled
        binding.rootView.isChecked = model.isSelected
        binding.root.setOnClick(model.onClick)
        // When disabled, all three texts use grayscale 30. When enabled, the subtitle uses the
        // promotional color instead of grayscale 70.
        val titleTextColorResId = if (model.enabled) R.color.ds_system_grayscale_70 else R.color.ds_system_grayscale_30
        val emailTextColorResId = if (model.enabled) R.color.ds_system_grayscale_70 else R.color.ds_system_grayscale_30
        val subtitleTextColorResId = if (model.enabled) R.color.ds_brand_promotional_dark else R.color.ds_system_grayscale_30
        binding.paymentOptionTitle.setTextColorResId(titleTextColorResId)
        binding.paymentOptionTitle.text = model.title

        binding.paymentOptionEmail.setTextColorResId(emailTextColorResId)
        binding.paymentOptionEmail.showOrHide(model.email)
        binding.paymentOptionPromotion.setTextColorResId(subtitleTextColorResId)
        binding.paymentOptionPromotion.showOrHide(model.subtitle)
        binding.paymentOptionChevron.isVisible = model.showChevron
        binding.paymentOptionIcon.alpha = if (model.enabled) 1f else 0.5f
        binding.apply {
            paymentOptionIcon.setImageResource(model.iconResId)
            // Converts the dp padding to pixels and applies it to all four sides. The default of 0
            // clears any padding left over from a recycled row.
            val paddingInPx = model.iconPaddingDp.dpToPx().toInt()
            paymentOptionIcon.setPadding(
                paddingInPx,
                paddingInPx,
                paddingInPx,
                paddingInPx
            )
        }

        // The view-appeared event fires only once per view; a tag on the root marks it as fired
        val viewEventListener = model.viewEventListener
        // A null listener leaves the fired tag as it is.
        if (viewEventListener != null) {
            val onViewAppeared = viewEventListener.onViewAppeared
            // Clearing the tag when the callback is missing lets a later model with a callback
            // fire again on this reused view.
            if (onViewAppeared == null) {
                binding.root.setTag(R.id.ic__analytics_view_event_fired, null)
            } else if (binding.root.getTag(R.id.ic__analytics_view_event_fired) == null) {
                binding.root.setTag(R.id.ic__analytics_view_event_fired, true)
                onViewAppeared()
            }
        }
    }
}
