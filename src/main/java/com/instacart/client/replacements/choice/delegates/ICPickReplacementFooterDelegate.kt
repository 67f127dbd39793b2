/*
 * Adapter delegate that claims ICPickReplacementFooter items. It inflates the no-replacement
 * button row into an ICReplacementFooterViewHolder and binds each item through that holder's
 * shared helper.
 */
package com.instacart.client.replacements.choice.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

class ICPickReplacementFooterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICPickReplacementFooter
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ICReplacementFooterViewHolder(parent.inflate(R.layout.ic__replacement_row_no_replacement_button))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // These casts throw ClassCastException if a holder or item of another type reaches this
        // method.
        val vh = holder as ICReplacementFooterViewHolder
        val model = item as ICPickReplacementFooter
        vh.helper.bind(model)
    }
}
