/*
 * Shows checkout label actions as material buttons in a RecyclerView, one row per entry in the
 * mutable actions list. Binding gives each button its label and an optional icon. A tap on the row
 * hands that entry's underlying action to the optional click callback, and does nothing when no
 * callback was given.
 */
package com.instacart.client.checkout.v3

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.icon.createDrawable
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.actions.ICCheckoutLabelAction
import com.instacart.client.core.ICRecyclerViews
import com.instacart.client.core.inflate
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R

class ICCheckoutActionsListAdapter(
    private val onActionClick: ((action: ICAction) -> Unit)?
) : RecyclerView.Adapter<ICCheckoutActionsListAdapter.ViewHolder>() {
    var actions: List<ICCheckoutLabelAction> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            parent.inflate(R.layout.ic__checkout_action)
        )
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val action = actions.get(position)
        // The icon is drawn at size 20, and when the icon type maps to no icon the null drawable
        // clears the button's icon.
        holder.button.setIcon(
            ICIcon.fromType(action.icon)?.createDrawable(ICRecyclerViews.getContext(holder), 20)
        )
        holder.button.text = action.label
        holder.itemView.setOnClickListener { onActionClick?.invoke(action.action) }
    }

    class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The root of the inflated layout must be a MaterialButton, or this cast throws.
         */
        val button = view as MaterialButton
    }
}
