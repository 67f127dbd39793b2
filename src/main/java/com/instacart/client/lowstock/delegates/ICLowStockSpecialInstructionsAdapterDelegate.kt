/*
 * Renders one editable special-instructions field in a RecyclerView and reports its text through
 * the row's onSaveSpecialInstructions callback. onBind fills the EditText from the row model and
 * wires both the Done key and a text watcher to that callback. It stores the watcher in the Holder
 * so that the next bind of the same holder can detach it first. The Differ decides both item and
 * content identity from the row id alone.
 */
package com.instacart.client.lowstock.delegates

import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.library.views.ILTextWatcherStub

class ICLowStockSpecialInstructionsAdapterDelegate : ICAdapterDelegate<ICLowStockSpecialInstructionsAdapterDelegate.Holder, ICLowStockSpecialInstructionsAdapterDelegate.SpecialInstructionsRow>() {

    override fun isForObject(item: Any): Boolean {
        return item is SpecialInstructionsRow
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__low_stock_modal_special_instructions))
    }

    override fun onBind(holder: Holder, model: SpecialInstructionsRow, position: Int) {
        holder.apply {
            // Detaching the previous watcher before setText keeps the text being replaced from
            // reaching the callback of the row this holder showed before.
            textWatcher?.let { editText.removeTextChangedListener(it) }
            textWatcher = null
            // A null specialInstructions leaves the recycled EditText's current text as it is. A
            // non-null value is written into the field and also reported through the callback
            // right away, so the saved value matches what is shown even before the user types.
            model.specialInstructions?.let { instructions ->
                editText.setText(instructions)
                model.functions.onSaveSpecialInstructions.invoke(instructions)
            }
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE)
            editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
            // Pressing Done or Enter reports the whole current text. Returning false marks the
            // action as not consumed, so the view's default handling for it still runs.
            editText.setOnEditorActionListener  { v, actionId, event ->

                if (ILKeyboardUtils.isEnterOrDoneKeyPressed(actionId, event)) {
                    val text = v.text.toString()
                    model.functions.onSaveSpecialInstructions.invoke(text)
                }

                false
            }

            // A new watcher is added on every bind; the one from the previous bind is removed
            // above, so only the callback of the current row is called.
            val watcher = object : ILTextWatcherStub() {
                override fun onTextChanged(
                    text: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    model.functions.onSaveSpecialInstructions.invoke(text.toString())
                }
            }
            // The watcher is added after setText, so the bound text itself does not trigger it.
            // From here on, every edit reports the field's full text, not just the changed
            // characters.
            editText.addTextChangedListener(watcher)
            textWatcher = watcher
        }
    }

    data class SpecialInstructionsRow(
        override val id: String,
        val specialInstructions: String?,
        val functions: Functions
    ) : ICIdentifiable {
        class Differ : ICDiffer<SpecialInstructionsRow> {
            /**
             * Both checks compare only id, so a row with the same id but different
             * specialInstructions counts as unchanged content.
             */
            override fun areContentsTheSame(old: SpecialInstructionsRow, new: SpecialInstructionsRow): Boolean {
                return old.id == new.id
            }

            override fun areItemsTheSame(old: SpecialInstructionsRow, new: SpecialInstructionsRow): Boolean {
                return old.id == new.id
            }
        }
    }

    data class Functions(
        val onSaveSpecialInstructions: (String) -> Unit
    ) : ICIdentical()

    class Holder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val editText: EditText = itemView.findViewById(R.id.ic__low_stock_special_instructions_edit_text)
        /**
         * Kept only so that the next onBind on this holder can remove it before attaching a new
         * one.
         */
        var textWatcher: TextWatcher? = null
    }
}
