/*
 * View holder for an education row. It looks up its header text, details text and image views
 * once, when the holder is created, so each bind only sets values on them.
 */
package com.instacart.client.ordersuccess.replacementsV3.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R

internal class ICReplacementEducationItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * These lookups expect the inflated layout to contain each of these ids.
     */
    val itemHeader: TextView = view.findViewById(R.id.ic__replacement_education_header)
    val itemDetails: TextView = view.findViewById(R.id.ic__replacement_education_header_details)
    val itemImage: ImageView = view.findViewById(R.id.ic__replacement_education_image)
}
