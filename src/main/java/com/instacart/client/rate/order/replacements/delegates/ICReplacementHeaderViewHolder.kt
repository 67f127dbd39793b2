/*
 * Holds the header row's image and text views, which are looked up once at construction; if either
 * id is missing from the layout, construction throws.
 */
package com.instacart.client.rate.order.replacements.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R

class ICReplacementHeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val image: ImageView = itemView.findViewById(R.id.ic__replacement_header_image)
    val text: TextView = itemView.findViewById(R.id.ic__replacement_header_text)
}
