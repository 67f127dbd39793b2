/*
 * Binds a single-TextView row from a RenderModel that carries both the text and all of its
 * styling: size, weight, color, gravity, line limit, background and horizontal padding. onBind
 * rewrites every one of these properties on each bind, so a recycled holder keeps nothing from the
 * item it showed before.
 */
package com.instacart.client.winddown.delegate

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.client.core.views.setBackgroundColorResId

class ICSimpleTextAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    /**
     * Defaults give 14sp regular text, centered, with no line limit and 16dp of side padding. The
     * padding values are pixels, converted from dp each time a model is built.
     */
    data class RenderModel(
        override val id: String,
        val text: CharSequence = "",
        val textSizeSp: Float = 14f,
        val isBold: Boolean = false,
        val maxLines: Int = Integer.MAX_VALUE,
        val gravity: Int = Gravity.CENTER,
        val textColorId: Int = R.color.ic__wind_down_text_color_primary,
        val backgroundColorId: Int = R.color.ic__surface,
        val leftPadding: Int = ILDisplayUtils.dpToPx(16f),
        val rightPadding: Int = ILDisplayUtils.dpToPx(16f)
    ) : ICIdentifiable

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = itemView.findViewById(R.id.ic__wind_down_simple_text)
    }

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = Holder(parent.inflate(R.layout.ic__wind_down_centered_text))

    override fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Both casts throw if this delegate is asked to bind an item that isForObject would not
        // have accepted.
        item as RenderModel
        viewHolder as Holder
        viewHolder.text.text = item.text
        viewHolder.text.textSize = item.textSizeSp
        ICTextViews.setTextColorResId(viewHolder.text, item.textColorId)
        viewHolder.text.typeface = viewHolder.text.context.getFontCompat(if (item.isBold) R.font.ds_bold else R.font.ds_regular)
        viewHolder.text.gravity = item.gravity
        viewHolder.text.maxLines = item.maxLines
        viewHolder.text.setBackgroundColorResId(item.backgroundColorId)
        // Vertical padding is always zero here; the section providers add vertical spacing as
        // separate padding rows.
        viewHolder.text.setPadding(item.leftPadding, 0, item.rightPadding, 0)
    }
}
