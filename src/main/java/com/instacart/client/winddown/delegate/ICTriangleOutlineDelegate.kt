/*
 * Draws a triangle row. Each bind builds a new ICTriangleShape from the model's base and altitude
 * in pixels and two colors resolved from resource ids, then sets it as the view's background
 * drawable.
 */
package com.instacart.client.winddown.delegate

import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.tooltip.ICTriangleShape
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICTriangleOutlineDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    data class RenderModel(
        override val id: String,
        val base: Int,
        val altitude: Int,
        @ColorRes val fillColorId: Int,
        @ColorRes val backgroundColorId: Int
    ) : ICIdentifiable

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val triangleView: View = itemView.findViewById(R.id.ic__wind_down_triangle)
    }

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = Holder(parent.inflate(R.layout.ic__wind_down_triangle))

    override fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any, position: Int) {
        viewHolder as Holder
        item as RenderModel

        // The colors are resolved from resource ids on every bind. The shape takes the background
        // color before the fill color, which is the reverse of the model's field order.
        val shape = ICTriangleShape(
            item.base,
            item.altitude,
            ContextCompat.getColor(viewHolder.context, item.backgroundColorId),
            ContextCompat.getColor(viewHolder.context, item.fillColorId)
        )
        // This gives the view at least the altitude in height, so a layout with no fixed height
        // still leaves room for the triangle drawn as its background.
        viewHolder.triangleView.minimumHeight = item.altitude
        viewHolder.triangleView.background = ShapeDrawable(shape)
    }
}
