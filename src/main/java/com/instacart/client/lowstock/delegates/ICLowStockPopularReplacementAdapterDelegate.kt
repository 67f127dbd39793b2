/*
 * Renders one suggested replacement product in the low-stock modal list. isForObject selects
 * RenderModel items, and onCreate inflates the replacement layout into a Holder that caches its
 * four views. onBind copies the name, description, pricing details and image into those views.
 * Image loading works the same way as in the header delegate, with a placeholder that is adaptive
 * on API 28 and later and 0.1f corner rounding in dark mode. RenderModel defines value equality
 * over all five of its fields.
 */
package com.instacart.client.lowstock.delegates

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.applyPlaceholder
import com.instacart.library.network.images.roundCornersAsPercent

class ICLowStockPopularReplacementAdapterDelegate :
    ICAdapterDelegate<ICLowStockPopularReplacementAdapterDelegate.Holder, ICLowStockPopularReplacementAdapterDelegate.RenderModel>() {

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(
            view = ICViewGroups.inflate(parent, R.layout.ic__low_stock_modal_popular_replacement)
        )
    }

    /**
     * Every bind overwrites all four views and both content descriptions, so nothing carries over
     * when a holder is recycled.
     */
    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        holder.itemName.text = model.name
        holder.itemDescription.text = model.description
        holder.itemPricingDetails.text = model.pricingDetails
        // imageModel is non-null here, unlike the header row's image, so alt is read directly
        // without a safe call.
        val imageAlt = model.imageModel.alt
        holder.itemImage.loadAny(model.imageModel) {
            // isAdaptive is true only on API 28 (P) and later.
            applyPlaceholder(
                placeholderRes = R.drawable.ds_placeholder_square_rounded,
                isAdaptive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            )
            // The 0.1f corner rounding applies only while the app is in dark mode.
            if (ICContexts.isAppInDarkMode(holder.itemImage.context)) {
                roundCornersAsPercent(0.1f)
            }
        }
        holder.itemImage.contentDescription = imageAlt

        // The row's single accessibility label is formatted from name, description and pricing
        // details in that order, so the string resource must take three arguments.
        holder.itemView.contentDescription = holder.itemView.context.getString(
            R.string.ic__low_stock_modal_replacement_content_description,
            model.name,
            model.description,
            model.pricingDetails
        )
    }

    /**
     * Each of the four views is found once at holder creation and reused on every later bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {

        val itemName: TextView = itemView.findViewById(R.id.ic__low_stock_modal_item_replacement_name)
        val itemImage: ImageView = itemView.findViewById(R.id.ic__low_stock_modal_replaced_item_image)
        val itemDescription: TextView = itemView.findViewById(R.id.ic__low_stock_modal_item_replacement_description)
        val itemPricingDetails: TextView = itemView.findViewById(R.id.ic__low_stock_modal_item_replacement_secondary_details)
    }

    class RenderModel(
        override val id: String,
        val name: String,
        val description: String,
        val pricingDetails: String,
        val imageModel: ICImageModel
    ) : ICIdentifiable{

        /**
         * Fields are checked in declaration order, and any mismatch among id, name, description,
         * pricing details or image model makes the models unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RenderModel) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (description != other.description) return false
            if (pricingDetails != other.pricingDetails) return false
            if (imageModel != other.imageModel) return false

            return true
        }

        /**
         * Combines the five field hashes as result = 31 * result + next, matching the fields
         * equals compares, so equal models hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + pricingDetails.hashCode()
            result = 31 * result + imageModel.hashCode()
            return result
        }

        override fun toString(): String =
            "RenderModel(id=$id, name=$name, description=$description, pricingDetails=$pricingDetails, imageModel=$imageModel)"
    }
}
