/*
 * Adapter delegate that claims ICPickReplacementNoSuggestions items. It inflates the no-suggestion
 * row into its view holder and hands the item's footer to that holder's helper on every bind.
 */
package com.instacart.client.replacements.choice.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

class ICPickReplacementNoSuggestionsDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICPickReplacementNoSuggestions
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ICPickReplacementNoSuggestionsViewHolder(parent.inflate(R.layout.ic__replacement_row_no_suggestion))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // These casts throw ClassCastException if another holder or item type reaches this bind.
        val vh = holder as ICPickReplacementNoSuggestionsViewHolder
        val model = item as ICPickReplacementNoSuggestions
        vh.helper.bind(model.footer)
    }
}
