/*
 * Binds the header above the contact list. It picks the "recommended contacts" or plain "contacts"
 * title and controls a search icon. No itemDiffer override appears here, so diffing uses the base
 * delegate's behavior.
 */
package com.instacart.client.referral.delegates

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICRecommendedContactsDelegate : ICAdapterDelegate<ICRecommendedContactsViewHolder, RecommendedHeader>() {

    override fun onBind(holder: ICRecommendedContactsViewHolder, model: RecommendedHeader, position: Int) {
        val text = if (model.isRecommendedContacts) R.string.ic__referral_recommended_contacts else R.string.ic__referral_contacts
        holder.title.setText(text)
        // INVISIBLE instead of GONE keeps the icon's space, so the title does not shift when the
        // icon is hidden.
        holder.searchIcon.visibility = if (model.isSearchButtonVisible) View.VISIBLE else View.INVISIBLE
        // The click handler is attached even when the icon is invisible.
        holder.searchIcon.setOnClickListener(model.onSearchButtonClick)
    }

    override fun onCreate(parent: ViewGroup): ICRecommendedContactsViewHolder {
        return ICRecommendedContactsViewHolder(parent.inflate(R.layout.ic__referral_row_recommended_header))
    }

    override fun isForObject(item: Any): Boolean {
        return item is RecommendedHeader
    }
}
