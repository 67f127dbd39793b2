/*
 * Builds the recycler adapter delegate that shows the retailer loading card for
 * ICAuthOnboardingRetailerLoadingCardRenderModel items. Each created view inflates the card layout
 * and looks up four child views one after another, recording which id it is seeking before each
 * lookup. Once all four are found, they go into a binding whose root is returned with a bind step
 * that does nothing. If any lookup fails, creation stops with an error naming that view.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.delegates

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.promocode.databinding.IcAddedpromocodeScreeenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.internal.RetailerLogoView
import com.instacart.design.organisms.loading.LoadingText

class ICAuthOnboardingRetailerLoadingCardDelegateFactoryImpl : ICAuthOnboardingRetailerLoadingCardDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICAuthOnboardingRetailerLoadingCardRenderModel> {
        val builder = ICAdapterDelegate.builder(ICAuthOnboardingRetailerLoadingCardRenderModel::class.java, null)
        builder.differ = ICIdentifiableDiffer
        builder.spanCount = null
        builder.shouldCountForAccessibility = null
        // The inflate call passes false for attaching to the parent, so the recycler adds the view
        // to the parent itself.
        return builder.build { arguments ->
            val view = arguments.inflater.inflate(R.layout.ic__auth_onboarding_retailer_loading_card, arguments.parent, false)
            // Tracks the id of the child view currently being looked up, so a missing one can be reported
            var id = com.stripe.android.R.id.content
            // Each later lookup runs only after the earlier one succeeds, so a failure leaves id
            // pointing at the first view that was not found.
            val content = ViewBindings.findChildViewById<ConstraintLayout>(view, com.stripe.android.R.id.content)
            if (content != null) {
                // The layout root must be a CardView; any other root makes this cast throw.
                val card = view as CardView
                id = R.id.loading_delivery_eta_row
                val deliveryEtaRow = ViewBindings.findChildViewById<LoadingText>(view, R.id.loading_delivery_eta_row)
                if (deliveryEtaRow != null) {
                    id = R.id.loading_retailer_logo
                    val retailerLogo = ViewBindings.findChildViewById<RetailerLogoView>(view, R.id.loading_retailer_logo)
                    if (retailerLogo != null) {
                        id = R.id.loading_retailer_name
                        val retailerName = ViewBindings.findChildViewById<LoadingText>(view, R.id.loading_retailer_name)
                        if (retailerName != null) {
                            // The card is passed twice, as the binding root and as a separate
                            // field.
                            val binding: ViewBinding = IcAddedpromocodeScreeenBinding(
                                card,
                                content,
                                card,
                                deliveryEtaRow,
                                retailerLogo,
                                retailerName
                            )
                            // The bind lambda ignores the model, so reusing a view for another
                            // item leaves it unchanged.
                            return@build ICViewInstance(
                                view = binding.root,
                                bind = { _ ->
                                    // the loading placeholder has nothing to render
                                }
                            )
                        }
                    }
                }
            }
            // Reached only on a failed lookup. For example, if content is found but deliveryEtaRow
            // is not, id is loading_delivery_eta_row and that name goes into the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }
}
