/*
 * Renders an item's pricing into a set of looked-up views while attached to a pricing presenter.
 * attach wraps the views and registers as that presenter's view, and detach unregisters and drops
 * every reference. showItemPrice builds a styled detail line from the full price, its label and a
 * disclaimer. It also binds the main price through a text-view controller and toggles the badge
 * and savings views.
 */
package com.instacart.client.itemdetail

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.browse.ICPriceDetailView
import com.instacart.client.core.presenters.ICViewPresenter
import com.instacart.client.core.pricing.ICItemPricingPresenter
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.itemdetail.model.ICItemPriceTextViewFactory
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer
import com.instacart.library.util.ILSpanTextBuilder
import com.instacart.library.util.ILT

open class ICItemPricePresenter(
    val mItemPricingPresenter: ICItemPricingPresenter,
    val mPriceTextViewFactory: ICItemPriceTextViewFactory
) : ICViewPresenter<ICItemPricePresenter.PriceView>(), ICItemPricingPresenter.View {

    var mPriceTextViewController: ICItemPriceTextViewController? = null

    override fun attach(internalView: PriceView) {
        this.internalView = internalView

        // The controller must exist before the pricing presenter is attached, because
        // showItemPrice dereferences it with !!.
        this.mPriceTextViewController = ICItemPriceTextViewController(internalView.mPriceView)
        mItemPricingPresenter.attach(this)
    }

    override fun detach() {
        // The pricing presenter is detached first, and then the references are cleared. A later
        // callback hits the isViewAttached guard instead of a null controller.
        mItemPricingPresenter.detach()
        mPriceTextViewController = null
        internalView = null
    }

    override fun showItemPrice(item: ICItem) {
        if (!isViewAttached) {
            return
        }

        val pricing = item.pricing
        val view = view
        view.mPriceLoadingIndicator!!.visibility = View.GONE

        // The detail line is hidden unless there is a discount, but its text is still built and
        // set below.
        view.mPriceDetailView!!.isVisible = pricing.hasDiscount()
        val priceDetailView = view.mPriceDetailView!!

        // Full price with its label, then the disclaimer in the sale color.
        val builder = ILSpanTextBuilder()
        val fullPrice = pricing.fullPrice
        if (!fullPrice.isNullOrBlank()) {
            val fullPriceLabel = pricing.fullPriceLabel
            if (fullPriceLabel != null) {
                builder.append(fullPriceLabel)
            }
            // Only the price itself gets this span, so any label stays unstyled.
            builder.pushSpan(ICSpan(ICSpanStyle(null, -1.0f, true)))
            val currentFullPrice = pricing.fullPrice
            if (currentFullPrice != null) {
                builder.append(currentFullPrice)
            }
            builder.popSpan()
        }
        val disclaimer = pricing.disclaimer
        if (!disclaimer.isNullOrBlank()) {
            builder.pushSpan(ICSpan(ICSpanStyle(priceDetailView.saleRedColor)))
            if (!disclaimer.isBlank()) {
                builder.append(" ")
                // This gives a label "Reg. ", a price "$4.99" and a disclaimer "Limit 2" as "Reg.
                // $4.99 ⋅ Limit 2". The " ⋅ Limit 2" part is in the sale color.
                builder.append("\u22c5")
                builder.append(" ")
                builder.append(disclaimer)
            }
            builder.popSpan()
        }
        priceDetailView.text = builder.build()
        mPriceTextViewController!!.bind(mPriceTextViewFactory.createRenderModel(item, pricing))

        val badge = pricing.badge
        if (badge == null) {
            view.mBadgeView!!.visibility = View.GONE
        } else {
            view.mBadgeView!!.visibility = View.VISIBLE
            // The badge is drawn through the renderer built for this same badge view.
            view.mRenderBadge.invoke(badge)
        }

        val savings = pricing.totalSavings
        // The text is assigned even when hidden, so empty savings also clear any earlier value.
        view.mTotalSavingsView!!.visibility = if (ILT.isEmpty(savings)) View.GONE else View.VISIBLE
        view.mTotalSavingsView!!.text = savings
    }

    override fun showPriceLoadingIndicator() {
        if (!isViewAttached) {
            return
        }

        view.mPriceLoadingIndicator!!.visibility = View.VISIBLE
    }

    /**
     * Each view is looked up by id and may be null. The badge view is forced non-null here to
     * build its renderer, so the layout must contain it.
     */
    class PriceView(
        view: View,
        badgeRendererFactory: ICBadgeRendererFactory,
    ) {
        val mBadgeView: TextView? = view.findViewById(R.id.ic__itemdetail_text_discount)
        val mPriceView: TextView? = view.findViewById(R.id.ic__itemdetail_text_price)
        val mPriceDetailView: ICPriceDetailView? = view.findViewById(R.id.ic__itemdetail_text_pricedetails)
        val mTotalSavingsView: TextView? = view.findViewById(R.id.ic__itemdetail_text_totalsavings)
        val mPriceLoadingIndicator: View? = view.findViewById(R.id.ic__itemdetail_price_loading)
        /** Renders the badge into [mBadgeView]. */
        val mRenderBadge: Renderer<ICItemPrice.Badge> = badgeRendererFactory.createRenderer(mBadgeView!!)
    }
}
