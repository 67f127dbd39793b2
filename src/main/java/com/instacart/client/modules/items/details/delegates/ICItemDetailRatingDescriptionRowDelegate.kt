/*
 * Binds a row with an optional title, a description and an attribution footer. onCreate inflates
 * the layout into a Holder that caches the three views. onBind fills them from a RenderModel,
 * whose isIdsEnabled flag picks both the row background color and how the footer is drawn.
 */
package com.instacart.client.modules.items.details.delegates

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.views.ICCellarTrackerAttributionView

class ICItemDetailRatingDescriptionRowDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any) = item is RenderModel

    /**
     * Casts item and holder without checks, so only a RenderModel and a Holder made by onCreate
     * may reach it.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        item as RenderModel
        holder as Holder
        // For example, true gives R.color.ds_background and false gives R.color.ic__surface. The
        // color is resolved with the row's context and set on the title's parent on every bind;
        // that parent must be a ViewGroup or the cast throws.
        val bgColorId = if (item.isIdsEnabled) R.color.ds_background else R.color.ic__surface
        (holder.titleView.parent as ViewGroup).background = ColorDrawable(ContextCompat.getColor(holder.itemView.context, bgColorId))
        holder.titleView.text = item.title
        // A null title clears the text set above and collapses the view so no blank gap is left.
        holder.titleView.visibility = if (item.title != null) View.VISIBLE else View.GONE
        holder.bodyView.text = item.description
        // Footer layout is left to the attribution view, which gets the same flag along with its
        // image and text.
        holder.attributionView.bind(item.isIdsEnabled, item.footerImage, item.footerText)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__itemdetail_row_rating_description))
    }

    data class RenderModel(
        val isIdsEnabled: Boolean,
        val title: String?,
        val description: String,
        val footerImage: ICImageModel,
        val footerText: String
    )

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.ic__item_detail_rating_description_title)
        val bodyView: TextView = itemView.findViewById(R.id.ic__item_detail_rating_description_body)
        val attributionView: ICCellarTrackerAttributionView = itemView.findViewById(R.id.ic__item_detail_rating_attribution)
    }
}
