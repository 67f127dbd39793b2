/*
 * Plugs store cards into a RecyclerView through ICAdapterDelegate. isForObject claims ICStoreCard
 * items, onCreate inflates the default store card layout inside a simple view holder, and onBind
 * hands each card to that view.
 */
package com.instacart.client.ui.storecard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICStoreCardAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICStoreCard
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        // The cast requires the layout's root to be an ICStoreCardView, otherwise inflation throws
        // ClassCastException.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ic__store_card_default, parent, false) as ICStoreCardView
        return ILSimpleViewHolder<ICStoreCardView>(view)
    }

    override fun itemDiffer(): ICDiffer<ICStoreCard> {
        return ICStoreCardDiffer
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        // These casts hold only for holders from onCreate and items isForObject accepted; anything
        // else throws.
        val viewHolder = holder as ILSimpleViewHolder<ICStoreCardView>
        val item = model as ICStoreCard
        viewHolder.view.setCard(item)
    }
}
