/*
 * Shows an ICRetailerSectionHeader item from a mixed-type list as a row with the retailer's logo
 * and name. The adapter uses isForObject to choose this delegate, onCreate inflates the header
 * layout into a holder, and onBind fills it.
 */
package com.instacart.client.ordersuccess.replacementsV3.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.ordersuccess.replacementsV3.ICRetailerSectionHeader
import com.instacart.client.starmarket.R

class ICReplacementRetailerSectionHeaderDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean = item is ICRetailerSectionHeader

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ICReplacementRetailerSectionHeaderViewHolder(
            parent.inflate(R.layout.ic__order_success_replacement_row_retailer_header)
        )
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        model: Any,
        position: Int
    ) {
        // The casts rely on isForObject having matched; any other holder or model throws
        // ClassCastException.
        holder as ICReplacementRetailerSectionHeaderViewHolder
        model as ICRetailerSectionHeader

        val retailer = model.retailer

        holder.icon.apply {
            val logoImage: ICImageModel? = retailer.logo

            // Assigning even a null alt overwrites the description left over from a recycled row.
            contentDescription = logoImage?.alt
            loadAny(logoImage)
        }

        holder.header.text = retailer.name
    }
}
