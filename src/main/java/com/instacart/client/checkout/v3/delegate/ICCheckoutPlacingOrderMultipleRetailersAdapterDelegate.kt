/*
 * Shows one retailer's summary row with a store logo, a title and an arrival time. onCreate
 * inflates ic__checkout_placing_order_multiple_retailer. The Holder finds the three views and
 * builds one ICRoundCutOutTransformation. onBind loads storeIconUrl through that transformation
 * with Coil and sets both texts from the RenderModel.
 */
package com.instacart.client.checkout.v3.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation

class ICCheckoutPlacingOrderMultipleRetailersAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, index: Int) {
        holder as Holder
        item as RenderModel
        holder.icon.load(item.storeIconUrl) {
            transformations(holder.circleCrop)
        }
        // Both texts are set on every bind, so a recycled row never keeps a previous item's title
        // or time.
        holder.title.text = item.title
        holder.arrivalTime.text = item.arrivalTime
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_placing_order_multiple_retailer))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Built once per holder and reused for every image load, instead of creating a new
         * transformation on each bind. Its context comes from ICRecyclerViews.getContext applied
         * to this holder.
         */
        val circleCrop = ICRoundCutOutTransformation(context = ICRecyclerViews.getContext(this))
        val title = view.findViewById<TextView>(R.id.ic__order_title)
        val icon = view.findViewById<ImageView>(R.id.ic__store_logo)
        val arrivalTime = view.findViewById<TextView>(R.id.ic__arrival_time)
    }

    data class RenderModel(val title: String, val arrivalTime: String, val storeIconUrl: String)
}
