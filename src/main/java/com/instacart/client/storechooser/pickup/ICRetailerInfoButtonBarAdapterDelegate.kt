/*
 * Binds a bar of up to two buttons, confirm and cancel, into a recycler row. RenderModel carries
 * an id and an optional BarButton for each slot. onBind hands each slot to styleButton, which
 * hides a missing button and otherwise sets its label and click handler.
 */
package com.instacart.client.storechooser.pickup

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

internal class ICRetailerInfoButtonBarAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    class Functions(
        val onClick: () -> Unit
    ) : ICIdentical()

    /**
     * Equality and hash cover the id and both buttons, so a change to either label or handler
     * makes two models unequal; a null button hashes as 0.
     */
    class RenderModel(
        override val id: String,
        val confirmButton: BarButton?,
        val cancelButton: BarButton?
    ) : ICIdentifiable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RenderModel) return false

            if (id != other.id) return false
            if (confirmButton != other.confirmButton) return false
            if (cancelButton != other.cancelButton) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // For example, an id hash of 7, a confirm hash of 2 and no cancel gives 31 * 7 + 2 =
            // 219, then 31 * 219 + 0 = 6789.
            result = 31 * result + (confirmButton?.hashCode() ?: 0)
            result = 31 * result + (cancelButton?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RenderModel(id=$id, confirmButton=$confirmButton, cancelButton=$cancelButton)"
        }
    }

    class BarButton(
        val text: String,
        val functions: Functions
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BarButton) return false

            if (text != other.text) return false
            if (functions != other.functions) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + functions.hashCode()
            return result
        }

        override fun toString(): String {
            return "BarButton(text=$text, functions=$functions)"
        }
    }

    /**
     * Any object that is not a RenderModel is left to other delegates.
     */
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__storechooser_retailer_info_button_bar))
    }

    /**
     * The unchecked casts rely on isForObject having matched and on the holder coming from
     * onCreate; anything else throws ClassCastException.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as RenderModel
        styleButton(item.confirmButton, holder.confirm)
        styleButton(item.cancelButton, holder.cancel)
    }

    fun styleButton(model: BarButton?, view: Button) {
        when (model) {
            null -> {
                // GONE rather than INVISIBLE, so a missing button takes no space in the bar.
                view.visibility = View.GONE
            }
            else -> {
                view.text = model.text
                view.setOnClickListener(model.functions.onClick)
                // Set back to VISIBLE on every bind because a recycled holder may have been hidden
                // for an earlier item.
                view.visibility = View.VISIBLE
            }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val confirm: Button = itemView.findViewById(R.id.ic__storechooser_button_bar_confirm)
        val cancel: Button = itemView.findViewById(R.id.ic__storechooser_button_bar_cancel)
    }
}
