/*
 * Renders single-select filter options as radio rows, working the same way as the checkmark
 * delegate. A full bind sets the label and then the selection state. A bind with the
 * ICFilterSelectionChanged payload only refreshes the enabled flag, checked state, listener and
 * indent. The listener is detached while the checked state is restored, so rebinding does not
 * report a selection. A tap calls onOptionSelected with the option as it was bound.
 */
package com.instacart.client.modules.filters.screen.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.modules.filters.screen.views.ICSearchFilterRadioView
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

internal class ICSearchFilterSingleOptionAdapterDelegate(
    private val viewDecorator: (ICSearchFilterRadioView) -> Unit = {},
    private val onOptionSelected: (ICSearchFilterOption) -> Unit,
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    // Only SINGLE-typed options match, which leaves MULTI options to the checkmark delegate.
    override fun isForObject(item: Any) = item is ICSearchFilterOption && item.isSingleSelect
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = ILSimpleViewHolder<ICSearchFilterRadioView>(ICViewGroups.inflate<ICSearchFilterRadioView>(parent, R.layout.ic__search_filters_view_single_option).also(viewDecorator))

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as ILSimpleViewHolder<ICSearchFilterRadioView>
        val option = item as ICSearchFilterOption
        holder.view.setText(option.displayName)
        updateSelection(holder, option)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
        holder as ILSimpleViewHolder<ICSearchFilterRadioView>
        val option = item as ICSearchFilterOption
        // The differ emits this payload when only isSelected or isEnabled changed, so the label
        // stays as bound.
        if (payloads.contains(ICFilterSelectionChanged)) {
            updateSelection(holder, option)
        } else {
            super.onBind(holder, option, position, payloads)
        }
    }

    fun updateSelection(
        holder: ILSimpleViewHolder<ICSearchFilterRadioView>,
        option: ICSearchFilterOption
    ) {
        holder.view.radioButton.isEnabled = option.isEnabled
        // Detach the listener so restoring the checked state does not report a selection
        holder.view.radioButton.setOnCheckedChangeListener(null)
        holder.view.setChecked(option.isSelected)
        // The checked value passed in is ignored; the receiver gets the bound option, whose
        // isSelected is still the pre-tap value.
        holder.view.radioButton.setOnCheckedChangeListener { _,_ ->
            onOptionSelected(option)
        }
        // Nested options are indented to 32dp and others to 10dp. The value is set on every
        // selection update, and top, right and bottom padding are forced to 0.
        holder.view.setPadding(ILDisplayUtils.dpToPx(if (option.isNested) 32 else 10), 0, 0, 0)
    }
}
