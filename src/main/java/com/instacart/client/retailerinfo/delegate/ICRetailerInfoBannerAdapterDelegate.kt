/*
 * Renders a retailer banner row in a RecyclerView: isForObject claims only ICRetailerBannerData
 * items, onCreate inflates the banner layout into a Holder, and onBind casts both arguments and
 * fills the image, name and categories views from the data. The image is loaded with a cut-out
 * transformation built from the holder's context.
 */
package com.instacart.client.retailerinfo.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.api.modules.retailer.ICRetailerBannerData
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation

class ICRetailerInfoBannerAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICRetailerBannerData
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Both casts assume the holder came from this delegate's onCreate and that the item passed
        // isForObject; any other pairing throws ClassCastException.
        holder as Holder
        val bannerData = item as ICRetailerBannerData
        val image = bannerData.image
        // A null image leaves the content description null.
        holder.image.contentDescription = image?.alt
        holder.image.load(image) {
            // A new transformation is built on every bind from the holder's own context.
            transformations(ICRoundCutOutTransformation(context = holder.context))
        }
        holder.name.text = bannerData.name
        holder.categories.text = bannerData.categories
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__retailer_info_banner))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder, so each bind reuses these references.
         */
        val image: ImageView = itemView.findViewById(R.id.ic__retailer_info_banner_image)
        val name: TextView = itemView.findViewById(R.id.ic__retailer_info_banner_name)
        val categories: TextView = itemView.findViewById(R.id.ic__retailer_info_banner_categories)
    }
}
