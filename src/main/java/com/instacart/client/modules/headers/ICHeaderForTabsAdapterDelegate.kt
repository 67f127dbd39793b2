/*
 * Binds a header row shown with tabs: a background image and a formatted title, each taken in its
 * light or dark variant from RenderModel. The ViewHolder reads dark mode from the context once,
 * when it is created, so a holder keeps that choice for as long as it lives. onBind casts the
 * holder and the item without checks, relying on isForObject to have matched a RenderModel.
 */
package com.instacart.client.modules.headers

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICContexts
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.starmarket.R

class ICHeaderForTabsAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__module_row_header_with_tabs))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, o: Any, position: Int) {
        holder as ViewHolder
        o as RenderModel

        // Image, content description and title all follow the same branch, so the description
        // always matches the image that is loaded.
        if (holder.isDarkMode) {
            holder.background.contentDescription = o.backgroundDarkMode.alt
            holder.background.loadAny(o.backgroundDarkMode)
            // The dark mode title is already styled for dark mode
            holder.title.setFormattedText(o.titleDarkMode, semanticColors = false)
        } else {
            holder.background.contentDescription = o.background.alt
            holder.background.loadAny(o.background)
            // Light mode uses the default semanticColors setting of setFormattedText, while the
            // dark branch turns it off.
            holder.title.setFormattedText(o.title)
        }
    }

    /**
     * All four fields are required, so each header must supply both light and dark variants of its
     * title and background.
     */
    data class RenderModel(
        val title: ICFormattedText,
        val titleDarkMode: ICFormattedText,
        val background: ICImageModel,
        val backgroundDarkMode: ICImageModel,
    )

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Evaluated once per holder; onBind reads this stored value and does not check the context
         * again.
         */
        val isDarkMode = ICContexts.isAppInDarkMode(itemView.context)
        val title = itemView.findViewById<ICNonActionTextView>(R.id.ic__header_title)!!
        val background = itemView.findViewById<ImageView>(R.id.ic__header_background)!!
    }
}
