/*
 * View holder for the replacements explanation header. It looks up its icon, question-mark image,
 * title and subtitle once at creation, so each bind only updates these views.
 */
package com.instacart.client.ordersuccess.replacementsV3.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R

internal class ICReplacementExplanationHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.ic__replacement_icon)
    /**
     * The question mark is an ImageView that the header delegate makes clickable by setting a
     * listener on each bind.
     */
    val questionMark: ImageView = view.findViewById(R.id.ic__replacement_question)
    val title: TextView = view.findViewById(R.id.ic__replacement_title)
    val subtitle: TextView = view.findViewById(R.id.ic__replacement_subtitle)
}
