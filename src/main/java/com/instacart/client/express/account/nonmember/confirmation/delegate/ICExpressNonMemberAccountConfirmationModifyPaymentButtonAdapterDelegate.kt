/*
 * Shows a single flat button row whose label and click action come from its RenderModel. onCreate
 * inflates the button layout, and ViewHolder finds the button by id once. onBind then sets the
 * label and the listener on each bind.
 */
package com.instacart.client.express.account.nonmember.confirmation.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.FlatButton

class ICExpressNonMemberAccountConfirmationModifyPaymentButtonAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            parent.inflate(R.layout.ic__express_account_non_member_confirmation_modify_payment_button)
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        model as RenderModel
        holder as ViewHolder
        holder.flatButton.text = model.text
        // The listener is set again on every bind, so a recycled holder runs the current model's
        // onClick rather than an earlier one.
        holder.flatButton.setOnClickListener(model.onClick)
    }

    class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * The lookup runs when the holder is constructed, using the id defined inside the inflated
         * layout.
         */
        val flatButton: FlatButton = itemView.findViewById(
            R.id.ic__express_account_non_member_confirmation_modify_payment_button)
    }

    /**
     * Because onClick is a function value inside a data class, two models compare equal only when
     * they hold the same function instance.
     */
    data class RenderModel(
        override val id: String,
        val text: String,
        val onClick: () -> Unit
    ) : ICIdentifiable
}
