/*
 * Renders one collaborator row in the details list: the name text and a circle-cropped avatar
 * loaded with Coil.
 */
package com.instacart.client.groupcart.delegates

import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.CircleCropTransformation
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.groupcart.model.ICGroupCartCollaboratorRenderModel
import com.instacart.client.starmarket.R

/**
 * No listener is given and the holder sets none, so these rows have no tap handling.
 */
class ICGroupCartDetailsFriendDelegate : ICAdapterDelegate<ICGroupCartDetailsFriendViewHolder, ICGroupCartCollaboratorRenderModel>() {

    override fun isForObject(item: Any): Boolean = item is ICGroupCartCollaboratorRenderModel

    override fun onCreate(parent: ViewGroup): ICGroupCartDetailsFriendViewHolder {
        val itemView = parent.inflate<View>(R.layout.ic__group_cart_details_row_friend)
        return ICGroupCartDetailsFriendViewHolder(itemView)
    }

    override fun onBind(holder: ICGroupCartDetailsFriendViewHolder, model: ICGroupCartCollaboratorRenderModel, position: Int) {
        holder.friendView.text = model.name

        // avatarUrl is a non-null String here, so every row requests an image, and a failed load
        // shows the placeholder drawable.
        val imageUrl: String = model.avatarUrl
        holder.avatarView.load(imageUrl) {
            placeholder(R.drawable.ic__group_cart_avatar_placeholder)
            transformations(CircleCropTransformation())
            error(R.drawable.ic__group_cart_avatar_placeholder)
        }
    }
}
