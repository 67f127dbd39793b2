/*
 * Renders ICSearchFilterBigHeader items as large header rows in a RecyclerView. isForObject claims
 * only that type, onCreate inflates the big-header layout into a Holder, and onBind copies the
 * display name into its text view.
 */
package com.instacart.client.modules.filters.screen.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

internal class ICSearchFilterBigHeaderAdapterDelegate :
    ICAdapterDelegate<ICSearchFilterBigHeaderAdapterDelegate.Holder, ICSearchFilterBigHeader>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per inflated view, so each bind only sets the text.
         */
        val headerView: TextView = itemView.findViewById(R.id.ic__search_filters_view_header_text)
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICSearchFilterBigHeader
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__search_filters_view_big_header))
    }

    override fun onBind(holder: Holder, model: ICSearchFilterBigHeader, position: Int) {
        holder.headerView.text = model.displayName
    }
}
