/*
 * Shows a loading row for one sentinel object. A list item equal to INDICATOR gets a row inflated
 * from the loading-indicator layout, and binding sets nothing.
 */
package com.instacart.client.core.recycler.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICLoadingIndicatorAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    companion object {
        /**
         * A bare Any uses identity equality, so isForObject matches only this exact instance and
         * never another Any().
         */
        val INDICATOR = Any()
    }

    override fun isForObject(item: Any) = INDICATOR == item

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        // The cast only checks the holder type; there is nothing to bind.
        holder as ILSimpleViewHolder<*>
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder(parent.inflate<View>(R.layout.ic__core_row_loading_indicator))
    }
}
