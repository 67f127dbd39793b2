/*
 * Holds the views of one replacement row so binding code can fill them without repeated lookups.
 * Every view reference is looked up once, in the constructor, by id from the inflated item view.
 * The ordered and received fields mirror each other, one set per item. The three groups and two
 * mutable button slots are the only parts meant to change state after construction.
 */
package com.instacart.client.ordersuccess.replacementsV3.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.instacart.client.starmarket.R

class ICReplacementItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val orderedHeader: TextView = itemView.findViewById(R.id.ic__replacement_item_ordered)
    val orderedPrimaryDetails: TextView = itemView.findViewById(R.id.ic__replacement_item_ordered_primary_details)
    val orderedImage: ImageView = itemView.findViewById(R.id.ic__replacement_item_ordered_image)
    val orderedName: TextView = itemView.findViewById(R.id.ic__replacement_item_ordered_name)
    val orderedSize: TextView = itemView.findViewById(R.id.ic__replacement_item_ordered_size)
    val orderedSecondaryDetails: TextView = itemView.findViewById(R.id.ic__replacement_item_ordered_secondary_details)
    val receivedHeader: TextView = itemView.findViewById(R.id.ic__replacement_item_received)
    val receivedPrimaryDetails: TextView = itemView.findViewById(R.id.ic__replacement_item_received_primary_details)
    val receivedImage: ImageView = itemView.findViewById(R.id.ic__replacement_item_received_image)
    val receivedName: TextView = itemView.findViewById(R.id.ic__replacement_item_received_name)
    val receivedSize: TextView = itemView.findViewById(R.id.ic__replacement_item_received_size)
    val receivedSecondaryDetails: TextView = itemView.findViewById(R.id.ic__replacement_item_received_secondary_details)
    val chooseReplacementButton: TextView = itemView.findViewById(R.id.ic__replacement_item_choose_replacement)
    val startButtonContainer: ViewGroup = itemView.findViewById(R.id.ic__replacement_item_start_container)
    val endButtonContainer: ViewGroup = itemView.findViewById(R.id.ic__replacement_item_end_container)
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call
     * shows or hides a whole set of views.
     */
    val replacementItemGroup: Group = itemView.findViewById(R.id.ic__replacement_item_group_replacement_item)
    val doNotReplaceGroup: Group = itemView.findViewById(R.id.ic__replacement_item_group_do_not_replace)
    val noReplacementGroup: Group = itemView.findViewById(R.id.ic__replacement_item_group_no_replacement_found)

    @JvmField
    var startButton: Pair<String, MaterialButton>? = null
    /**
     * Same shape and null default as startButton, but a separate slot that is set independently.
     */
    @JvmField
    var endButton: Pair<String, MaterialButton>? = null
}
