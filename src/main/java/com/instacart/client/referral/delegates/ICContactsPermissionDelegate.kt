/*
 * Renders the contacts-permission prompt row for ContactPermission models in the referral list.
 * Each bind shows either an explanation with the primary button or a rationale with the secondary
 * button, chosen by isRationaleNeeded. The differ treats any two models as the same row, so a
 * changed model updates that row in place.
 */
package com.instacart.client.referral.delegates

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICContactsPermissionDelegate : ICAdapterDelegate<ICContactsPermissionViewHolder, ContactPermission>() {

    override fun itemDiffer(): ICDiffer<ContactPermission> {
        return object : ICDiffer<ContactPermission> {
            override fun areItemsTheSame(oldItem: ContactPermission, newItem: ContactPermission): Boolean {
                return true
            }

            override fun areContentsTheSame(oldItem: ContactPermission, newItem: ContactPermission): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: ContactPermission, newItem: ContactPermission): Any? {
                // The new model is returned as the payload, but onBind never reads payloads and
                // always rebinds fully from the model.
                return newItem
            }
        }
    }

    override fun onBind(holder: ICContactsPermissionViewHolder, model: ContactPermission, position: Int, payloads: List<Any>) {
        // Both buttons are hidden first because holders are recycled, so exactly one ends up
        // visible on every bind.
        holder.primaryButton.visibility = View.GONE
        holder.secondaryButton.visibility = View.GONE
        if (model.isRationaleNeeded) {
            holder.explanation.setText(R.string.ic__referral_rationale)
            holder.secondaryButton.visibility = View.VISIBLE
        } else {
            holder.explanation.setText(R.string.ic__referral_explanation)
            holder.primaryButton.visibility = View.VISIBLE
        }
        // Both listeners are attached on every bind, including to whichever button is currently
        // hidden.
        holder.primaryButton.setOnClickListener(model.onFindContactsClick)
        holder.secondaryButton.setOnClickListener(model.onOpenSettingsClick)
    }

    override fun onCreate(parent: ViewGroup): ICContactsPermissionViewHolder {
        return ICContactsPermissionViewHolder(parent.inflate(R.layout.ic__referral_row_invite_prompt))
    }

    override fun isForObject(item: Any): Boolean {
        return item is ContactPermission
    }
}
