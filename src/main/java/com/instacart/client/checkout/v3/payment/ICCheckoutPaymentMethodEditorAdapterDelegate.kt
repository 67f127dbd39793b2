/*
 * Supplies RecyclerView rows for ICPaymentEditorRenderModel items. Each row's view is inflated
 * once with its own presenter attached, and every bind hands that presenter the new model.
 */
package com.instacart.client.checkout.v3.payment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.checkout.v3.ICCheckoutAutofillHelper
import com.instacart.client.core.inflate
import com.instacart.client.core.presenters.ICPresenterUtils.Attachable
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

class ICCheckoutPaymentMethodEditorAdapterDelegate(
    val requestAutofill: (ICCheckoutAutofillHelper.AutofillRequest) -> Unit
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICPaymentEditorRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_payment_method_editor), requestAutofill)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        (holder as Holder).presenter.bind(item as ICPaymentEditorRenderModel)
    }

    class Holder(itemView: View, requestAutofill: (ICCheckoutAutofillHelper.AutofillRequest) -> Unit) : RecyclerView.ViewHolder(itemView) {
        val presenter: ICCheckoutPaymentEditorPresenter = ICCheckoutPaymentEditorPresenter()

        init {
            // The layout root must be an ICPaymentEditorView or this cast throws. The presenter is
            // attached once per holder and reused across recycled binds.
            val view = (itemView as ICPaymentEditorView)
            Attachable(view).attach(presenter)
            // Autofill requests from the view go straight to the callback given to this delegate.
            view.requestAutofill = requestAutofill
        }
    }
}
