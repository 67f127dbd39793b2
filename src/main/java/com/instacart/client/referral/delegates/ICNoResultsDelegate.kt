/*
 * Shows the no-results message for a contact filter, with the searched query highlighted inside a
 * localized template. The holder supplies the highlight color and the template, and onBind
 * combines them with the model's query.
 */
package com.instacart.client.referral.delegates

import android.text.TextUtils
import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.starmarket.R
import com.instacart.library.util.toColoredSpan

class ICNoResultsDelegate : ICAdapterDelegate<ICNoResultsViewHolder, NoResults>() {

    override fun itemDiffer(): ICDiffer<NoResults> {
        return object : ICDiffer<NoResults> {
            override fun areItemsTheSame(oldItem: NoResults, newItem: NoResults): Boolean {
                return true
            }

            override fun areContentsTheSame(oldItem: NoResults, newItem: NoResults): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: NoResults, newItem: NoResults): Any? {
                return null
            }
        }
    }

    override fun onBind(holder: ICNoResultsViewHolder, model: NoResults, position: Int) {
        // The query becomes a span colored with the holder's color. TextUtils.expandTemplate then
        // replaces the ^1 placeholder with it and keeps the span. For example, the template "No
        // match for ^1" with the query "ann" gives "No match for ann", with "ann" colored.
        val highlightedQuery = model.query.toColoredSpan(holder.queryColor)
        val noContacts = TextUtils.expandTemplate(holder.template, highlightedQuery)
        holder.noContactsText.text = noContacts
    }

    override fun onCreate(parent: ViewGroup): ICNoResultsViewHolder {
        return ICNoResultsViewHolder(parent.inflate(R.layout.ic__referral_row_no_results))
    }

    override fun isForObject(item: Any): Boolean {
        return item is NoResults
    }
}
