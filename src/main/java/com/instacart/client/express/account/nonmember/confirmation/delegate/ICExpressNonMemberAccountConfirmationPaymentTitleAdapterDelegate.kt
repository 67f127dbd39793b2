/*
 * Shows a payment title row whose content comes entirely from its layout. The delegate accepts
 * RenderModel items and inflates the layout into a plain ILSimpleViewHolder. Binding only checks
 * types, because the model carries nothing but an id.
 */
package com.instacart.client.express.account.nonmember.confirmation.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICExpressNonMemberAccountConfirmationPaymentTitleAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder(parent.inflate<View>(R.layout.ic__express_account_non_member_confirmation_payment_title))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        model as RenderModel
        // Nothing is written to the view. The casts only fail if an item or holder of another type
        // reaches this delegate.
        holder as ILSimpleViewHolder<*>
    }

    data class RenderModel(
        override val id: String
    ) : ICIdentifiable
}
