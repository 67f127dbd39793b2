/*
 * Draws ICItemIssueHeader models by inflating an ICItemIssueHeaderView inside a generic
 * ILSimpleViewHolder; binding unwraps that view and passes the header to it.
 */
package com.instacart.client.receipt.rate.selfservice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICItemIssueHeaderAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICItemIssueHeader
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        // The casts hold because onCreate builds only this holder type, and isForObject lets only
        // headers reach onBind.
        val itemViewHolder = (holder as ILSimpleViewHolder<*>).view as ICItemIssueHeaderView
        val item = model as ICItemIssueHeader
        itemViewHolder.bind(item)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder(ICViewGroups.inflate(parent, R.layout.ic__rate_row_issueheader) as ICItemIssueHeaderView)
    }
}
