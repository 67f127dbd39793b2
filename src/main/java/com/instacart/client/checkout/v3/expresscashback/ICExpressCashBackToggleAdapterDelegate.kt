/*
 * Shows a switch row in a RecyclerView list and passes user taps to the model's callback. onCreate
 * inflates the layout once for each holder. onBind sets the switch from the model and replaces the
 * click listener, so a recycled holder always calls back into the model it was last bound to.
 */
package com.instacart.client.checkout.v3.expresscashback

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

internal class ICExpressCashBackToggleAdapterDelegate :
    ICAdapterDelegate<ICExpressCashBackToggleAdapterDelegate.Holder, ICExpressCashBackToggleAdapterDelegate.RenderModel>() {

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(itemView = parent.inflate(R.layout.ic__express_cash_back_toggle))
    }

    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        // The checked state is set before the listener is attached. Setting isChecked does not
        // trigger a click listener, so only user taps reach onCheck.
        holder.switch.isChecked = model.isChecked
        holder.switch.setOnClickListener {
            // This runs after the tap has already flipped the switch, so the callback receives the
            // new checked state.
            model.functions.onCheck(holder.switch.isChecked)
        }
    }

    data class RenderModel(
        override val id: String,
        val isChecked: Boolean,
        val data: ICFormattedText,
        val functions: Functions
    ) : ICIdentifiable {

        interface Functions {
            fun onCheck(isChecked: Boolean)
        }
    }

    /**
     * The three views are looked up once when the holder is created and then reused on every bind.
     */
    internal class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val switch: SwitchCompat = itemView.findViewById(R.id.ic__express_cash_back_toggle_switch)
        val title: TextView = itemView.findViewById(R.id.ic__express_cash_back_toggle_title)
        val subtitle: TextView = itemView.findViewById(R.id.ic__express_cash_back_toggle_subtitle)
    }
}
