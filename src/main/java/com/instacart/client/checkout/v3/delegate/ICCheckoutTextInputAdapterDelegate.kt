/*
 * Binds an editable text field to a model that holds its hint, current text and maximum length,
 * and reports edits through the model's onTextChanged callback. onBind removes the previous
 * listener before it writes the model's values and attaches the new one last, so text written from
 * the model is not reported back as an edit.
 */
package com.instacart.client.checkout.v3.delegate

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.ICTextInputEditText
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICCheckoutTextInputAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_text_input))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as RenderModel

        holder.text.setTextChangedListener(null)

        // Text is replaced only when it differs from the model, so rebinding with the text the
        // user just typed leaves the field's content and cursor position alone.
        if ("${holder.text.text}" != item.instructions) {
            holder.text.setText(item.instructions)
        }
        holder.text.hint = item.hint
        // With the default maxLength of Integer.MAX_VALUE the length is effectively unlimited;
        // assigning the array replaces any filters already on the view.
        holder.text.filters = arrayOf(InputFilter.LengthFilter(item.maxLength))
        holder.text.setTextChangedListener(item.functions.onTextChanged)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: ICTextInputEditText = itemView.findViewById(R.id.ic__checkout_text_input)
    }

    data class RenderModel(
        override val id: String,
        val hint: String = "",
        val instructions: String = "",
        val maxLength: Int = Integer.MAX_VALUE,
        val functions: Functions = Functions(),
    ) : ICIdentifiable, ICUsesCustomPayload

    class Functions(
        val onTextChanged: (text: CharSequence) -> Unit = {},
    ) : ICIdentical()
}
