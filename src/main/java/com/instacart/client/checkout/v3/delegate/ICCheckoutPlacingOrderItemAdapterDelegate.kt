/*
 * Loads one item image from a URL into a RecyclerView row. onCreate inflates
 * ic__checkout_placing_order_item, and the Holder finds its ImageView once. onBind starts a Coil
 * request for RenderModel.imageUrl each time the row is bound.
 */
package com.instacart.client.checkout.v3.delegate

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.core.ICContexts
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

class ICCheckoutPlacingOrderItemAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is RenderModel
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, index: Int) {
        holder as Holder
        item as RenderModel
        with(holder.icon) {
            loadAny(data = item.imageUrl) {
                // Hardware bitmaps are allowed only on API 28 (Android P) and later. Below that,
                // Coil decodes into software bitmaps.
                allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                placeholder(R.drawable.ds_placeholder_square_rounded)
                // Inside with(holder.icon), context is the ImageView's own context. The rounding
                // transformation is added only in dark mode; in light mode no rounding is
                // requested.
                if (ICContexts.isAppInDarkMode(context)) {
                    roundCornersAsPercent(0.1f)
                }
            }
            // A null content description makes accessibility services treat the image as
            // decorative.
            contentDescription = null
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_placing_order_item))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon = view.findViewById<ImageView>(R.id.ic__item_image)
    }

    data class RenderModel(val imageUrl: String)
}
