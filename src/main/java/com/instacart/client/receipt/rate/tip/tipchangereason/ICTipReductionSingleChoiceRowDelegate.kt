package com.instacart.client.receipt.rate.tip.tipchangereason

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.snacks.component.RadioButton
import com.instacart.snacks.form.TextInputEditText
import com.instacart.snacks.form.TextInputLayout

/**
 * Binds option items to rows that pair a radio button with a text field, which shows only for the
 * selected option when that option allows free text.
 */
internal class ICTipReductionSingleChoiceRowDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any) = item is ICTipReasonModalRenderModel.Option

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as ICTipReasonModalRenderModel.Option

        // The listener is cleared first so that setting isChecked from the model doesn't fire the
        // previous item's onSelection on a recycled row.
        holder.radioButton.setOnCheckedChangeListener(null)
        holder.radioButton.setText(item.label)
        holder.radioButton.isChecked = item.isSelected
        // The checked value is ignored, so any change, checking or unchecking, reports this option
        // through onSelection.
        holder.radioButton.setOnCheckedChangeListener { _, _ -> item.onSelection(item) }
        // For example, a selected option without free text keeps the field hidden, and so does an
        // unselected option with free text.
        holder.inputLayout.isVisible = item.isUserDefinedTextEnabled && item.isSelected
        // The previous text watcher is removed before a new one is added, so a recycled holder only
        // calls onTextChange for the option currently bound to it.
        holder.textWatcher?.let { holder.editText.removeTextChangedListener(it) }
        // doOnTextChanged returns the watcher it adds, and it is stored so the next bind can
        // remove it.
        holder.textWatcher = holder.editText.doOnTextChanged { text, _, _, _ -> item.onTextChange(text.toString()) }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = Holder(parent.inflate(R.layout.ic__tip_change_reason_row))

    private class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val radioButton: RadioButton = itemView.findViewById(R.id.ic__tip_reason_view_radio_button)
        val editText: TextInputEditText = itemView.findViewById(R.id.ic__tip_reason_input_edit)
        val inputLayout: TextInputLayout = itemView.findViewById(R.id.ic__tip_reason_input)
        // Stays null until the first bind, so the first removal is skipped.
        var textWatcher: TextWatcher? = null
    }
}
