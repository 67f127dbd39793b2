/*
 * Binds one coupon-details item into a RecyclerView row. The adapter routes any
 * ICAlternateRetailerCouponDetails object to this delegate. onCreate inflates the row layout into
 * a Holder that looks up its four views once, and onBind copies the model's background image and
 * three formatted text fields into those views.
 */
package com.instacart.client.alternateretailer.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.api.alternateretailer.ICAlternateRetailerCouponDetails
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.starmarket.R

internal class ICAlternateRetailerCouponDetailsDelegate :
    ICAdapterDelegate<ICAlternateRetailerCouponDetailsDelegate.Holder, ICAlternateRetailerCouponDetails>() {
    override fun isForObject(item: Any) = item is ICAlternateRetailerCouponDetails

    override fun onBind(holder: Holder, model: ICAlternateRetailerCouponDetails, position: Int) {
        // The safe call means a null background gives a null contentDescription, not a crash.
        holder.background.contentDescription = model.background?.alt
        holder.background.load(model.background)
        holder.header.setFormattedText(model.header)
        holder.title.setFormattedText(model.title)
        holder.details.setFormattedText(model.details)
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(
            parent.inflate(R.layout.ic__alternate_retailer_coupon_details)
        )
    }

    /**
     * Views are looked up once per holder, so rebinding a recycled row repeats no findViewById
     * calls.
     */
    internal class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val background: ImageView = itemView.findViewById(R.id.ic__background)
        val header: TextView = itemView.findViewById(R.id.ic__header)
        val title: TextView = itemView.findViewById(R.id.ic__title)
        val details: TextView = itemView.findViewById(R.id.ic__details)
    }
}
