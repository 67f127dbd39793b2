/*
 * Holds the avatar and name views of a collaborator row, looked up once at construction so that
 * each bind reuses them.
 */
package com.instacart.client.groupcart.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R

class ICGroupCartDetailsFriendViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val avatarView: ImageView = itemView.findViewById(R.id.ic__group_cart_icon)
    val friendView: TextView = itemView.findViewById(R.id.ic_group_cart_friend)
}
