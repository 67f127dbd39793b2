/*
 * Adapter delegate for ICPickReplacementNoResults rows. It inflates the no-result layout into its
 * view holder. All binding happens in the payload-aware onBind, and the plain overload is left
 * empty.
 */
package com.instacart.client.replacements.choice.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.starmarket.R

class ICPickReplacementNoSearchResultsDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICPickReplacementNoResults
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ICPickReplacementNoSearchResultsViewHolder(parent.inflate(R.layout.ic__replacement_row_no_result))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // no op
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
        val vh = holder as ICPickReplacementNoSearchResultsViewHolder
        val model = item as ICPickReplacementNoResults
        // Stored so the holder's search-again listener runs this item's action.
        vh.model = model
        val context = vh.context
        // The query fills the format argument of the body string resource.
        val text = context.getString(R.string.ic__replacement_no_results_body, model.query)
        vh.body.setTextAsync(text)
        // A non-empty payload list means a partial update. The body text and model are refreshed,
        // but the footer keeps its earlier binding. For example, with payloads [x], the helper
        // still holds the previous footer.
        if (payloads.isEmpty()) {
            vh.helper.bind(model.footer)
        }
    }
}
