/*
 * Renders ICDivider models as recycler rows, recognising them by type alone. onBind sizes the
 * inflated row to the divider thickness and sets a DividerShape as its background. That shape
 * fills the row with the background color, then paints the foreground between the insets.
 */
package com.instacart.client.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.Shape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.getColor
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICDividerAdapterDelegate : ICAdapterDelegate<ILSimpleViewHolder<View>, ICDivider>() {
    override fun shouldCountForAccessibility(): Boolean {
        return false
    }

    override fun itemDiffer(): ICDiffer<ICDivider> {
        return ICIdentifiable.Differ()
    }

    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<View> {
        return ILSimpleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.ic__core_row_divider, parent, false)
        )
    }

    override fun onBind(holder: ILSimpleViewHolder<View>, model: ICDivider, position: Int) {
        holder.itemView.minimumHeight = model.size.value(holder.itemView)
        // Missing color resources fall back to the row-divider color for the line and the surface
        // color behind it.
        val foreground = holder.itemView.getColor(model.foregroundResource ?: R.color.ic__row_divider_background)
        val background = holder.itemView.getColor(model.backgroundResource ?: R.color.ic__surface)
        val shape = DividerShape(
            foreground = foreground,
            background = background,
            thickness = model.size.value(holder.itemView).toFloat(),
            startMargin = model.startMargin.value(holder.itemView).toFloat(),
            endMargin = model.endMargin.value(holder.itemView).toFloat()
        )
        // ShapeDrawable resizes the shape to the view's bounds, which supplies the width and
        // height read in draw.
        holder.itemView.background = ShapeDrawable(shape)
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICDivider
    }

    class DividerShape constructor(
        @ColorInt
        private val foreground: Int,
        thickness: Float,
        private val startMargin: Float,
        private val endMargin: Float,
        @ColorInt
        private val background: Int
    ) : Shape() {

        private val foregroundPaint: Paint = Paint().apply {
            alpha = 0
            // The band spans the full row height. Under FILL_AND_STROKE, this stroke width also
            // pushes each edge of the band outward by half the thickness.
            strokeWidth = thickness
            style = Paint.Style.FILL_AND_STROKE
            this.color = foreground
        }
        private val backgroundPaint = Paint().apply {
            this.color = background
            style = Paint.Style.FILL_AND_STROKE
        }

        override fun draw(canvas: Canvas, paint: Paint) {
            // The background is drawn first across the whole shape so the insets show it. The
            // foreground then covers startMargin to width minus endMargin.
            canvas.drawRect(0f, 0f, width, height, backgroundPaint)
            canvas.drawRect(startMargin, 0f, width - endMargin, height, foregroundPaint)
        }
    }
}
