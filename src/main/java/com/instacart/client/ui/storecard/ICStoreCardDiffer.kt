/*
 * Tells list diffing how store cards relate, so a placeholder becomes its loaded card in place.
 */
package com.instacart.client.ui.storecard

import com.instacart.client.core.recycler.diff.ICDiffer

object ICStoreCardDiffer : ICDiffer<ICStoreCard> {
    override fun areItemsTheSame(old: ICStoreCard, new: ICStoreCard): Boolean {
        // For example, Loading at index 3 matches Loaded at index 3 despite different ids;
        // otherwise ids decide.
        return old is ICStoreCard.Loading && new is ICStoreCard.Loaded && old.index == new.index ||
                old.id == new.id
    }

    override fun areContentsTheSame(old: ICStoreCard, new: ICStoreCard): Boolean {
        return old == new
    }

    override fun getChangePayload(old: ICStoreCard, new: ICStoreCard): Any? {
        return new
    }
}
