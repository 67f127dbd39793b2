/*
 * Adapter delegate that renders ICEducationRow items as rows with a title, a description and an
 * icon. isForObject selects this delegate by type, and onCreate inflates the education row layout
 * into a view holder. onBind then fills that holder from the row's lineItem.
 */
package com.instacart.client.ordersuccess.replacementsV3.delegates

import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.ordersuccess.education.modal.modal.ICEducationRow
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.loadImageUrl
import com.instacart.library.network.images.roundCornersAsPercent

internal class ICOrderSuccessReplacementEducationDelegate : ICAdapterDelegate<ICReplacementEducationItemViewHolder, ICEducationRow>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICEducationRow
    }

    /**
     * Every view is set on each bind, so a recycled holder shows no values left over from an
     * earlier row.
     */
    override fun onBind(holder: ICReplacementEducationItemViewHolder, model: ICEducationRow, position: Int) {
        holder.apply {
            itemHeader.text = model.lineItem.title
            itemDetails.text = model.lineItem.description
            // The transform runs on the image request and decides per bind whether the icon gets
            // rounded corners.
            itemImage.loadImageUrl(model.lineItem.icon, transform = {
                if (itemImage.context.isAppInDarkMode) {
                    // apply returns the same request, so the lambda still returns it after adding
                    // the rounding.
                    it.apply {
                        roundCornersAsPercent(0.1f)
                    }
                } else {
                    // In light mode the request is returned unchanged.
                    it
                }
            })
        }
    }

    override fun onCreate(parent: ViewGroup): ICReplacementEducationItemViewHolder {
        return ICReplacementEducationItemViewHolder(parent.inflate(R.layout.ic__order_success_replacement_row_education))
    }
}
