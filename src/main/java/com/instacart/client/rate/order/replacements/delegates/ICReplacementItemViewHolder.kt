/*
 * Holds the views of one replacement row, pairing the ordered item's quantity, image, name, size
 * and price with those of the received item, and wires up the thumb buttons. The current model
 * lives in a mutable property that the click listeners read at tap time, so binding a new model
 * changes which callbacks fire without reattaching the listeners.
 */
package com.instacart.client.rate.order.replacements.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.rate.order.replacements.ICReplacementRenderModel
import com.instacart.client.starmarket.R

class ICReplacementItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Assigned by whatever binds this holder; while it is null, thumb taps are ignored.
     */
    var model: ICReplacementRenderModel? = null

    val orderedQuantity: TextView = itemView.findViewById(R.id.ic__replacement_item_ordered_quantity)
    val orderedImage: ImageView = itemView.findViewById(R.id.ic__replacement_item_ordered_image)
    val orderedName: TextView = itemView.findViewById(R.id.ic__replacement_item_ordered_name)
    val orderedSize: TextView = itemView.findViewById(R.id.ic__replacement_item_ordered_size)
    val orderedPrice: TextView = itemView.findViewById(R.id.ic__replacement_item_ordered_price)

    val receivedQuantity: TextView = itemView.findViewById(R.id.ic__replacement_item_received_quantity)
    val receivedImage: ImageView = itemView.findViewById(R.id.ic__replacement_item_received_image)
    val receivedName: TextView = itemView.findViewById(R.id.ic__replacement_item_received_name)
    val receivedSize: TextView = itemView.findViewById(R.id.ic__replacement_item_received_size)
    val receivedPrice: TextView = itemView.findViewById(R.id.ic__replacement_item_received_price)

    /**
     * Gets a rounded ripple background and a listener that passes the current model to that
     * model's own onThumbUpTap.
     */
    val thumbUp: ImageView = itemView.findViewById<ImageView>(R.id.ic__replacement_item_thumb_up)
        .apply {
            background = ICRippleUtils.rounded(this)
            setOnClickListener {
                val model = model ?: return@setOnClickListener
                model.functions.onThumbUpTap.invoke(model)
            }
        }

    /**
     * Mirrors thumbUp but sends taps to onThumbDownTap.
     */
    val thumbDown: ImageView = itemView.findViewById<ImageView>(R.id.ic__replacement_item_thumb_down)
        .apply {
            background = ICRippleUtils.rounded(this)
            setOnClickListener {
                val model = model ?: return@setOnClickListener
                model.functions.onThumbDownTap.invoke(model)
            }
        }
}
