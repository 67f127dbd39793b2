/*
 * Adapter delegate that inflates and binds price-estimate rows for ICPriceEstimateModel items.
 */
package com.instacart.client.itemdetail

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

/**
 * showDisclaimerRow is fixed per delegate and defaults to hidden.
 */
class ICPriceEstimateAdapterDelegate(
    private val showDisclaimerRow: Boolean = false
) : ICAdapterDelegate<ILSimpleViewHolder<ICPriceEstimateRowView>, ICPriceEstimateModel>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICPriceEstimateModel
    }

    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<ICPriceEstimateRowView> {
        val view = parent.inflate<ICPriceEstimateRowView>(R.layout.ic__itemdetail_row_price_estimate)
        // Visibility is set once per inflated view, not per bind. When hidden, the row view's
        // onMeasure skips the disclaimer's size.
        view.disclaimerView.isVisible = showDisclaimerRow
        val viewHolder = ILSimpleViewHolder(view)
        return viewHolder
    }

    override fun onBind(holder: ILSimpleViewHolder<ICPriceEstimateRowView>, model: ICPriceEstimateModel, listPosition: Int) {
        holder.view.bind(model)
    }
}
