/*
 * Keeps the icon and title views of a retailer header row, found once at creation so each bind
 * skips the view lookup.
 */
package com.instacart.client.ordersuccess.replacementsV3.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R

class ICReplacementRetailerSectionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = itemView.findViewById(R.id.ic__replacement_icon)
    val header: TextView = itemView.findViewById(R.id.ic__replacement_title)
}
