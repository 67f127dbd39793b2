/*
 * Turns ICContactRenderModel items into contact rows of a RecyclerView: isForObject claims the
 * items, onCreate inflates a row into an ICContactViewHolder, and onBind fills it. The differ
 * matches rows by contact id plus phone or email, and compares contents by data-class equality
 * with no partial payload. Binding loads the avatar through Coil when a URI exists. With no URI,
 * or when the load fails, it falls back to the view holder's desaturated default icon with an
 * initial overlay.
 */
package com.instacart.client.referral.delegates

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.CircleCropTransformation
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.starmarket.R
import androidx.recyclerview.widget.RecyclerView

class ICContactDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    companion object {
        /**
         * An empty ColorMatrix is the identity, so this filter undoes any desaturation left on a
         * recycled row.
         */
        @JvmField
        val IDENTITY_FILTER = ColorMatrixColorFilter(ColorMatrix())
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICContactRenderModel
    }

    override fun itemDiffer(): ICDiffer<ICContactRenderModel> {
        return object : ICDiffer<ICContactRenderModel> {

            override fun areItemsTheSame(oldItem: ICContactRenderModel, newItem: ICContactRenderModel): Boolean {
                // Rows match by database id and contact method, so a changed name updates the
                // same row rather than replacing it.
                val oldMethod = oldItem.contact.contactMethod
                val newMethod = newItem.contact.contactMethod
                // The when covers every case of the sealed class, and a phone paired with an email
                // is never the same item.
                val sameMethod = when (oldMethod) {
                    is ICContactMethod.Phone -> newMethod is ICContactMethod.Phone && newMethod.phone == oldMethod.phone
                    is ICContactMethod.Email -> newMethod is ICContactMethod.Email && newMethod.email == oldMethod.email
                }
                return oldItem.contact.dbContact.id == newItem.contact.dbContact.id && sameMethod
            }

            override fun areContentsTheSame(oldItem: ICContactRenderModel, newItem: ICContactRenderModel): Boolean {
                return oldItem == newItem
            }

            /**
             * A null payload means changed rows are fully rebound through onBind.
             */
            override fun getChangePayload(oldItem: ICContactRenderModel, newItem: ICContactRenderModel): Any? {
                return null
            }
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ICContactViewHolder(view = parent.inflate(R.layout.ic__referral_row_contact))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val viewHolder = holder as ICContactViewHolder
        val model = item as ICContactRenderModel
        // The model is stored before any fallback, so showFallbackIcon can read the default icon
        // and first character.
        viewHolder.model = model

        viewHolder.name.text = model.contact.name

        if (model.iconUri != null) {
            viewHolder.avatar.colorFilter = IDENTITY_FILTER
            viewHolder.avatar.load(model.iconUri) {
                error(model.defaultIcon)
                listener(
                    onError = { _, _ ->
                        viewHolder.showFallbackIcon()
                    }
                )
                placeholder(R.drawable.ic__core_avatar_loading_placeholder)
                transformations(CircleCropTransformation())
            }
            viewHolder.avatarOverlay.visibility = View.INVISIBLE
        } else {
            // A new load replaces any request left from the row's previous bind, so an old image
            // cannot land after the fallback.
            viewHolder.avatar.load(null as Uri?)
            viewHolder.showFallbackIcon()
        }

        viewHolder.number.text = when (val contactMethod = model.contact.contactMethod) {
            is ICContactMethod.Phone -> contactMethod.phone
            is ICContactMethod.Email -> contactMethod.email
        }

        viewHolder.inviteButton.text = model.inviteButtonText
        // The listener passes the model bound at this moment, and rebinding replaces it.
        viewHolder.inviteButton.setOnClickListener {
            model.onContactInviteClicked(model)
        }
    }
}
