/*
 * Builds the recycler delegate for retailer cards. It inflates the card binding, and each bind
 * applies the logo and name, fills two optional ETA rows and sends taps on the card to the model's
 * onSelected callback.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.delegates

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import com.instacart.client.authv4.onboarding.retailerchooser.databinding.IcAuthOnboardingRetailerCardBinding
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.fromBinding
import com.instacart.client.core.views.text.updateCompoundDrawablesRel
import com.instacart.design.view.setOnClick

class ICAuthOnboardingRetailerCardDelegateFactoryImpl : ICAuthOnboardingRetailerCardDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICAuthOnboardingRetailerCardRenderModel> {
        // ICIdentifiableDiffer is passed as the differ, so items are compared through the
        // ICIdentifiable contract that the render model implements.
        return ICAdapterDelegate.builder<ICAuthOnboardingRetailerCardRenderModel>(differ = ICIdentifiableDiffer)
            .fromBinding(IcAuthOnboardingRetailerCardBinding::inflate) {
                bind { model ->
                    model.logoImage.apply(retailerLogo)
                    retailerName.setText(model.name)
                    // Delivery and pickup rows use the same helper, so each one shows or hides on
                    // its own.
                    bindEtaRow(context, deliveryEtaRow, model.deliveryEta)
                    bindEtaRow(context, pickupEtaRow, model.pickupEta)
                    root.setOnClick(model.onSelected)
                }
            }
    }

    // Hides the row when there is no info or its text is blank.
    private fun bindEtaRow(context: Context, view: AppCompatTextView, info: ICAuthOnboardingRetailerCardRenderModel.EtaRowInfo?) {
        // Visibility is set before the early return, so a recycled view hides a row that held data
        // for an earlier model.
        view.isGone = info == null
        if (info == null) return
        val text = info.text.asText(view)
        // The icon is drawn at size 16 and tinted only when a color is given. With no icon, a null
        // drawable is passed on.
        val drawable = info.icon?.let { icon ->
            icon.icon?.toDrawable(context, 16)?.apply { icon.color?.let { setTint(it.value(view)) } }
        }
        view.text = text
        view.updateCompoundDrawablesRel(drawable)
        // Checked again after binding, so a row that has info but whose text resolves to blank or
        // whitespace stays hidden.
        view.isGone = text.isBlank()
    }
}
