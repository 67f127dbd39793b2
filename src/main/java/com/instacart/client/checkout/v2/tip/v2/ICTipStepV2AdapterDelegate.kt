/*
 * Binds ICTipRenderModel items to tip option rows that have a radio button, a label and tag text.
 * onCreate builds a TipStepHolder, whose init prepares the bottom-border drawable, fixes the
 * content width and colors the tag. onBind then sets the text, border and checked state, and it
 * wires or clears the click and check callbacks depending on whether tipping is enabled.
 */
package com.instacart.client.checkout.v2.tip.v2

import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.drawable.ICBorderShape
import com.instacart.library.widgets.ILForegroundLinearLayout

class ICTipStepV2AdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean = item is ICTipRenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = TipStepHolder(parent.inflate<View>(R.layout.ic__changetip_view_tip))

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val h = holder as TipStepHolder
        val model = item as ICTipRenderModel

        h.labelView.text = model.label
        h.recommendedView.text = model.tag
        // The border drawable is built once in the holder and reused; null removes any border left
        // over from a previous bind.
        h.itemView.background = if (model.bottomBorder) h.borderDrawable else null
        // Detach the listener first so restoring the checked state doesn't trigger a selection.
        h.radioboxView.setOnCheckedChangeListener(null)
        h.radioboxView.isChecked = model.selected

        // When tipping is enabled, both a row click and a radio check call onSelected, and the
        // ripple foreground marks the row as tappable.
        if (model.isTippingEnabled) {
            h.foregroundView.foreground = ICRippleUtils.rounded(h.foregroundView)
            h.itemView.setOnClickListener(model.onSelected)
            h.radioboxView.setOnCheckedChangeListener { _, _ -> model.onSelected() }
        } else {
            h.foregroundView.foreground = null
            h.itemView.setOnClickListener(null)
        }
    }

    class TipStepHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioboxView: RadioButton = itemView.findViewById(R.id.ic__changetip_image_radiobox)
        val labelView: TextView = itemView.findViewById(R.id.ic__changetip_text_label)
        val recommendedView: TextView = itemView.findViewById(R.id.ic__changetip_text_recommended)
        val foregroundView: ILForegroundLinearLayout = itemView as ILForegroundLinearLayout
        val borderDrawable: Drawable
        init {
            val contentView = itemView.findViewById<View>(R.id.ic__changetip_view_content)
            val primaryActionColor = ICAppStylingConfigProvider.getStyle(itemView.context).primaryActionColor
            val borderColor = itemView.getColor(R.color.ic__separator_background)

            borderDrawable = ShapeDrawable(
                ICBorderShape(ICBorderShape.Border.BOTTOM, borderColor)
            )

            // The content width comes from a dimension resource. It is truncated to an integer
            // pixel width and written back to the layout params so that it takes effect.
            val desiredWidth = ICDisplays.getHackedDimension(itemView.resources, R.dimen.ic__displays_width_column, true)
            val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = desiredWidth.toInt()
            contentView.layoutParams = layoutParams
            recommendedView.setTextColor(primaryActionColor)
            // The ripple is set when the holder is created; onBind later replaces or clears it for
            // each model.
            foregroundView.foreground = ICRippleUtils.rounded(foregroundView)
        }
    }
}
