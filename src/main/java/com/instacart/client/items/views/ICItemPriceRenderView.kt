/*
 * Shows the price area of an item view from a wrapped render model. With no content, every price
 * view is hidden and the loading indicator is shown. With content, the price text, badge, coupon
 * link and disclaimer are each shown or hidden from the model, and the indicator is hidden. Each
 * call sets every view's visibility, so a reused view keeps nothing from an earlier model.
 */
package com.instacart.client.items.views

import android.view.View
import android.widget.TextView
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.browse.items.ICItemViewPriceRenderModel
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

class ICItemPriceRenderView(
    override val rootView: View,
    factory: ICBadgeRendererFactory
) : ICViewProvider, RenderView<UCT<ICItemViewPriceRenderModel>> {
    val badgeView: TextView = rootView.findViewById(R.id.ic__browse_text_sale)
    /**
     * Built on the same sale text view as badgeView, so the badge renderer draws into the view
     * whose visibility this class toggles.
     */
    val renderBadge: Renderer<ICItemPrice.Badge> = factory.createRenderer(rootView.findViewById<TextView>(R.id.ic__browse_text_sale))
    val topPriceQuantityView: TextView = rootView.findViewById(R.id.ic__browse_view_toppricequantity)
    val priceLoadingIndicator: View = rootView.findViewById(R.id.ic__browse_view_priceloadingindicator)
    val seeCouponOfferView: TextView = rootView.findViewById(R.id.ic__itemdetail_text_coupon)
    val disclaimerView: TextView = rootView.findViewById(R.id.ic__browse_text_disclaimer)

    override val render: Renderer<UCT<ICItemViewPriceRenderModel>> = Renderer { lceModel ->
        val model = lceModel.contentOrNull()
        // Loading and error states both give no content, so they share the loading look; the
        // coupon view is hidden with the other price views.
        if (model == null) {
            topPriceQuantityView.visibility = View.GONE
            badgeView.visibility = View.GONE
            seeCouponOfferView.visibility = View.GONE
            disclaimerView.visibility = View.GONE
            priceLoadingIndicator.visibility = View.VISIBLE
        } else {
            // quantity and price
            val priceText = model.priceText.asText(topPriceQuantityView.rootView)
            with(topPriceQuantityView) {
                // Empty price text hides the row instead of leaving it visible and blank.
                visibility = if (priceText.isEmpty()) View.GONE else View.VISIBLE
                text = priceText
                contentDescription = model.priceContentDescription.asText(topPriceQuantityView)
            }

            // badge
            model.badgeRenderModel.let { badgeModel ->
                if (badgeModel == null || badgeModel.isExpressNonMember()) {
                    badgeView.visibility = View.GONE
                } else {
                    renderBadge(badgeModel)
                    badgeView.visibility = View.VISIBLE
                }
            }

            seeCouponOfferView.visibility = if (model.showSeeCouponOffer) View.VISIBLE else View.GONE
            // Visibility comes straight from model.disclaimer, not from whatever setTextAsync has
            // put into the view.
            disclaimerView.setTextAsync(model.disclaimer)
            with(disclaimerView) {
                visibility = if (model.disclaimer.isEmpty()) View.GONE else View.VISIBLE
            }
            // The indicator is hidden only after the content views are set, the reverse of the
            // no-content branch.
            priceLoadingIndicator.visibility = View.GONE
        }
    }
}
