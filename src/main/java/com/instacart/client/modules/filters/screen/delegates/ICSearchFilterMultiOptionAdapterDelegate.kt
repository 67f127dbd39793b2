/*
 * Renders multi-select filter options as checkmark rows in a RecyclerView. Each row view is
 * inflated once, passed to viewDecorator, then bound with the option's label and selection state.
 * When the option differ reports ICFilterSelectionChanged, only the enabled flag, checked state
 * and listener are refreshed, and the label is left alone. Any other payload goes to the base
 * class's payload handling. A tap calls onOptionSelected with the bound option.
 */
package com.instacart.client.modules.filters.screen.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.modules.filters.screen.views.ICSearchFilterCheckmarkRow
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

internal class ICSearchFilterMultiOptionAdapterDelegate(
    private val viewDecorator: (ICSearchFilterCheckmarkRow) -> Unit = {},
    private val onOptionSelected: (ICSearchFilterOption) -> Unit,
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    // Picks only options whose type is MULTI; SINGLE options go to the radio delegate, so each
    // option matches exactly one of the two.
    override fun isForObject(item: Any) = item is ICSearchFilterOption && item.isMultiSelect
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = ILSimpleViewHolder<ICSearchFilterCheckmarkRow>(ICViewGroups.inflate<ICSearchFilterCheckmarkRow>(parent, R.layout.ic__search_filters_view_multi_option).also(viewDecorator))

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as ILSimpleViewHolder<ICSearchFilterCheckmarkRow>
        val option = item as ICSearchFilterOption
        holder.view.setText(option.displayName)
        updateSelectionAndListener(holder, option)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
        holder as ILSimpleViewHolder<ICSearchFilterCheckmarkRow>
        val option = item as ICSearchFilterOption
        // The differ sends this payload only when isSelected or isEnabled changed, so the label is
        // still current and needs no rebind.
        if (payloads.contains(ICFilterSelectionChanged)) {
            updateSelectionAndListener(holder, option)
        } else {
            super.onBind(holder, option, position, payloads)
        }
    }

    fun updateSelectionAndListener(
        holder: ILSimpleViewHolder<ICSearchFilterCheckmarkRow>,
        option: ICSearchFilterOption
    ) {
        holder.view.checkBox.isEnabled = option.isEnabled
        // Detach the listener so restoring the checked state does not report a selection
        holder.view.checkBox.setOnCheckedChangeListener(null)
        holder.view.setChecked(option.isSelected)
        // The callback ignores the new checked value and passes the option as bound, whose
        // isSelected still holds the state from before the tap.
        holder.view.checkBox.setOnCheckedChangeListener { _, _ -> onOptionSelected(option) }

    }
}
