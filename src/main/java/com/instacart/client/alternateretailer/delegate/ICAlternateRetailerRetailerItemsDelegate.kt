/*
 * Shows one retailer row in a RecyclerView: a circular logo, a strip of item images, an action
 * button and tappable terms. isForObject accepts only RenderModel, not the raw
 * ICAlternateRetailerRetailerItems, so callers must wrap the API data together with a click
 * callback. onBind spreads that model across a Holder whose image sizing and link handling are
 * fixed once, when the holder is created.
 */
package com.instacart.client.alternateretailer.delegate

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.api.alternateretailer.ICAlternateRetailerRetailerItems
import com.instacart.client.core.dpToPx
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.client.ui.images.ICImageLinearLayout
import com.instacart.library.network.images.transformations.ICCircleBackgroundTransformation

internal class ICAlternateRetailerRetailerItemsDelegate :
    ICAdapterDelegate<ICAlternateRetailerRetailerItemsDelegate.Holder, ICAlternateRetailerRetailerItemsDelegate.RenderModel>() {
    override fun isForObject(item: Any) = item is RenderModel

    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        holder.retailerLogo.contentDescription = model.data.retailerLogo?.alt
        holder.retailerLogo.load(
            data = model.data.retailerLogo,
            builder = { transformations(ICCircleBackgroundTransformation.createSilverSurferLogoTransformation()) }
        )

        // Each item maps to one image in list order, and an empty items list gives an empty strip.
        holder.imageList.images =
            model.data.items.map { CoilItemImage.V3Image(it.image) }

        // The button gets a title only when the action's data is ICUpdateBundleData; any other
        // data type passes a null title.
        holder.button.setTextAsync((model.data.action.data as? ICUpdateBundleData)?.title)
        holder.button.setOnClickListener(model.onButtonClick)

        holder.terms.setFormattedText(model.data.terms)
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(
            parent.inflate(R.layout.ic__alternate_retailer_retailer_items)
        )
    }

    internal class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both sizes are converted to pixels once per holder, and toInt drops any fractional part
         * of the converted value.
         */
        private val imageSizePx = 56.dpToPx().toInt()
        private val spaceWidthPx = 4.dpToPx().toInt()

        val retailerLogo: ImageView = itemView.findViewById(R.id.ic__retailer_logo)
        val imageList: ICImageLinearLayout = itemView.findViewById(R.id.ic__image_list)
        val button: Button = itemView.findViewById(R.id.ic__button)
        val terms: TextView = itemView.findViewById(R.id.ic__terms)

        init {
            // Without LinkMovementMethod, link spans in the formatted terms would not respond to
            // taps.
            terms.movementMethod = LinkMovementMethod.getInstance()
            imageList.imageSize = imageSizePx
            imageList.spaceWidth = spaceWidthPx
        }
    }

    /**
     * As a data class, equality compares both fields, so two wraps of equal data with different
     * lambda instances compare unequal.
     */
    internal data class RenderModel(
        val data: ICAlternateRetailerRetailerItems,
        val onButtonClick: () -> Unit
    )
}
