/*
 * Binds the search row that filters referral contacts. It writes the model's query into the text
 * field, wires the clear and voice buttons, and keeps the field focused.
 */
package com.instacart.client.referral.delegates

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.starmarket.R

class ICSearchDelegate : ICAdapterDelegate<ICSearchViewHolder, Search>() {

    override fun itemDiffer(): ICDiffer<Search> {
        return object : ICDiffer<Search> {
            override fun areItemsTheSame(oldItem: Search, newItem: Search): Boolean {
                return true
            }

            override fun areContentsTheSame(oldItem: Search, newItem: Search): Boolean {
                // Contents always count as equal, so a new Search model never triggers a rebind
                // through diffing. The field's text stays as the user typed it.
                return true
            }

            override fun getChangePayload(oldItem: Search, newItem: Search): Any? {
                return null
            }
        }
    }

    override fun onBind(holder: ICSearchViewHolder, model: Search, position: Int) {
        holder.model = model
        // Focus is requested on every bind, so the field takes input whenever the row is shown.
        holder.editText.requestFocus()
        if (model.alwaysShowClose) {
            // The close icon is only made visible here; this bind never hides it.
            holder.closeIcon.visibility = View.VISIBLE
        }
        holder.closeIcon.setOnClickListener {
            // The field is emptied before the model is told about the clear.
            holder.editText.setText("")
            model.onClearClick()
        }
        holder.voiceIcon.setOnClickListener { model.onVoiceInputClick() }
        // Text set while binding must not be reported as user input
        holder.updateForModel {
            val editText = holder.editText
            editText.setText(model.query)
            // The cursor moves to the end of the text, using 0 when the text is null. For a query
            // of "ann", the selection is 3.
            editText.setSelection(editText.text?.length ?: 0)
        }
    }

    override fun onCreate(parent: ViewGroup): ICSearchViewHolder {
        return ICSearchViewHolder(parent.inflate(R.layout.ic__referral_row_search))
    }

    override fun isForObject(item: Any): Boolean {
        return item is Search
    }
}
