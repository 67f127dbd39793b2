/*
 * Binds a group cart row from an ICGroupCartRenderModel: description, item count, up to two
 * collaborator avatars loaded with Coil, and an active-cart stripe. Each holder is built with this
 * delegate's listener and gets the bound model stored on it.
 */
package com.instacart.client.groupcart.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.groupcart.model.ICGroupCartRenderModel
import com.instacart.client.starmarket.R

/**
 * Renders a single group cart
 */
class ICGroupCartCartDelegate(
    val listener: ICGroupCartCartListener
) : ICAdapterDelegate<ICGroupCartViewHolder, ICGroupCartRenderModel>() {

    override fun isForObject(item: Any): Boolean = item is ICGroupCartRenderModel

    override fun onCreate(parent: ViewGroup): ICGroupCartViewHolder {
        return ICGroupCartViewHolder(
            itemView = parent.inflate(R.layout.ic__group_carts_row_group_cart),
            listener = listener
        )
    }

    override fun onBind(holder: ICGroupCartViewHolder, model: ICGroupCartRenderModel, position: Int) {
        // Replaced on every bind, since a recycled holder may have shown another cart.
        holder.model = model
        holder.descriptionView.text = model.description

        val res = holder.contentView.resources
        val numberOfItems = model.numberOfItems
        // Zero has its own string. Any other count picks the plural form by count and also uses
        // the count as the format argument, so 3 gives the form for 3 with 3 filled in.
        val contentText = when (numberOfItems) {
            0 -> res.getText(R.string.ic__group_cart_number_of_items_none)
            else -> res.getQuantityString(R.plurals.ic__group_cart_number_of_items, numberOfItems, numberOfItems)
        }
        holder.contentView.text = contentText

        // getOrNull yields null past the list end, so with one collaborator the second avatar is
        // loaded with null.
        val collaborator1Url: String? = model.collaborators.getOrNull(0)?.avatarUrl
        val collaborator2Url: String? = model.collaborators.getOrNull(1)?.avatarUrl

        loadImage(holder.avatarView1, collaborator1Url)
        loadImage(holder.avatarView2, collaborator2Url)

        // Null counts as not active. INVISIBLE keeps the stripe's space, so the row layout doesn't
        // shift.
        holder.currentCartStripe.visibility = if (model.isActiveCart == true) View.VISIBLE else View.INVISIBLE
    }

    fun loadImage(view: ImageView, data: String?) {
        view.load(data) {
            placeholder(R.drawable.ic__group_cart_avatar_placeholder)
            error(R.drawable.ic__group_cart_avatar_placeholder)
            transformations(CircleCropTransformation())
        }
    }

}
