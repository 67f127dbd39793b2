/*
 * Shows ICNutritionRow items in a RecyclerView list. onCreate inflates an ICNutritionRowView, and
 * onBind fills it from the model.
 */
package com.instacart.client.itemdetail.fullscreen.nutrition

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

internal class ICNutritionRowAdapterDelegate: ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        // The generic inflate returns the layout root as an ICNutritionRowView, so the layout's
        // root has to be that view class.
        val view = ICViewGroups.inflate<ICNutritionRowView>(parent, R.layout.ic__itemdetail_row_nutrition)
        return ILSimpleViewHolder(view)
    }

    /**
     * Both casts throw ClassCastException if given another holder or model type. They rely on
     * isForObject having routed only ICNutritionRow items here.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        (holder as ILSimpleViewHolder<*>).let<ILSimpleViewHolder<*>, Unit> {
            val item = model as ICNutritionRow
            val view = holder.view as ICNutritionRowView
            // Level 0 hides the spacer with GONE, so the row sits flush. Any level of 1 or more
            // shows it, with the same width at every level.
            view.firstSpace.visibility = if (item.level > 0) View.VISIBLE else View.GONE
            view.showIfNotEmpty(view.labelView, item.label)
            view.showIfNotEmpty(view.valueView, item.value)
            view.showIfNotEmpty(view.percentageView, item.percentage)
        }
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICNutritionRow
    }
}
