/*
 * Lets a RecyclerView adapter render ICIssueFeedback items as an issue footer row: isForObject
 * claims those items, onCreate inflates the footer layout and attaches the listener, and onBind
 * hands the feedback to that view.
 */
package com.instacart.client.receipt.rate.selfservice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICIssueFooterAdapterDelegate(
    private val listener: ICIssueFooterView.Listener
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean =
        item is ICIssueFeedback

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        (holder as ILSimpleViewHolder<ICIssueFooterView>)
            .view
            .bind(item as ICIssueFeedback)
    }

    /**
     * The inflated layout's root must be an ICIssueFooterView, and the listener is set once per
     * created holder, so rebinding never changes it.
     */
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder =
        (parent.inflate(R.layout.ic__rate_row_orderissuefooter) as ICIssueFooterView)
            .apply { setListener(listener) }
            .let { view -> ILSimpleViewHolder<ICIssueFooterView>(view) }
}
