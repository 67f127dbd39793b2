/*
 * Renders an ICDescriptionLines item as one recycler row that holds a bulleted list. onCreate
 * inflates the container, and onBind fills it with one inflated child row per line, each with a
 * small colored circle bullet and the line's text.
 */
package com.instacart.client.checkout.v2.tip.v2

import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.getColor
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.views.shapes.ILColorCircle

class ICDescriptionLinesDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean = item is ICDescriptionLines

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return DescriptionLinesHolder(parent.inflate<View>(R.layout.ic__changetip_view_description_lines))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val h = holder as DescriptionLinesHolder
        val model = item as ICDescriptionLines
        // Holders are reused, so old child rows are cleared first; otherwise lines from a previous
        // bind would pile up.
        h.viewGroup.removeAllViews()
        // Child rows follow the list order, and an empty list leaves the container empty.
        model.lines.forEach { line ->
            h.viewGroup.addView(
                h.viewGroup.inflate<View>(R.layout.ic__changetip_row_description).also { view ->
                    view.findViewById<ImageView>(R.id.ic__changetip_image_bullet).apply {
                        setImageDrawable(
                            ShapeDrawable(ILColorCircle(h.bulletColor)).apply {
                                // The circle gets a 4dp square intrinsic size, converted to pixels
                                // for the screen density.
                                intrinsicHeight = ILDisplayUtils.dpToPx(4)
                                intrinsicWidth = ILDisplayUtils.dpToPx(4)
                            }
                        )
                    }
                    view.findViewById<TextView>(R.id.ic__changetip_text_bullet).apply {
                        text = line.text
                    }
                }
            )
        }
    }

    class DescriptionLinesHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewGroup = itemView as ViewGroup
        /**
         * The color is resolved once per holder and shared by every bullet that the holder draws.
         */
        val bulletColor = itemView.getColor(R.color.ic__text_secondary)
    }
}
