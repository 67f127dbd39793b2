/*
 * Adapter delegate that draws a banner row. It claims list items that are a RenderModel and
 * inflates the banner layout for them. On bind it paints the container from the model's color
 * string, handing the theme brand color to the parser as the default, and then sets the formatted
 * text.
 */
package com.instacart.client.auth.core.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils

class ICValuesDealBannerDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    /**
     * Any other item type returns false, so this delegate does not claim it.
     */
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ICViewGroups.inflate(parent, R.layout.ic__auth_row_values_deal_banner))
    }

    /**
     * Both casts rely on isForObject having matched the item and on onCreate having built this
     * ViewHolder; any other holder or item throws ClassCastException.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        (holder as ViewHolder).bind(model = item as RenderModel)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: LinearLayout = itemView.findViewById(R.id.ic__auth_values_deal_banner_container)
        val text: ICTextView = itemView.findViewById(R.id.ic__auth_values_deal_banner_text)

        /**
         * Paints the brand color as soon as the holder is created, so the container already has a
         * background before the first bind.
         */
        init {
            val context = container.context
            val defaultColor = SnacksUtils.getStyle(context).brandColor
            container.setBackgroundColor(defaultColor)
        }

        fun bind(model: RenderModel) {
            val context = ICRecyclerViews.getContext(this)
            val defaultColor = SnacksUtils.getStyle(context).brandColor
            // The brand color goes to the parser as its second argument, the default for the
            // model's color string.
            val backgroundColor = ICColorUtils.parse(model.backgroundColor, defaultColor)
            container.setBackgroundColor(backgroundColor)

            text.setFormattedText(model.text)
        }
    }

    data class RenderModel(
        val backgroundColor: String,
        val text: ICFormattedText
    )
}
