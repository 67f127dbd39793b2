/*
 * Lets a RecyclerView show the address editor. It claims ICAddressEditorRenderModel items and
 * inflates the editor layout. Each holder owns one presenter, attached once when the holder is
 * created and bound to the item's model on every bind. Autofill requests from the editor view go
 * to the function given to the constructor.
 */
package com.instacart.client.checkout.v3.address

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.checkout.v3.ICCheckoutAutofillHelper.AutofillRequest
import com.instacart.client.core.inflate
import com.instacart.client.core.presenters.ICPresenterUtils.Attachable
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

internal class ICCheckoutAddressEditorAdapterDelegate(
    val requestAutofill: (request: AutofillRequest) -> Unit,
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is ICAddressEditorRenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = Holder(parent.inflate(R.layout.ic__checkout_address_editor), requestAutofill)

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Safe only because isForObject routes just editor models here, so the holder came from
        // this delegate's onCreate.
        holder as Holder
        holder.presenter.bind(item as ICAddressEditorRenderModel)
    }

    class Holder(itemView: View, requestAutofill: (request: AutofillRequest) -> Unit) : RecyclerView.ViewHolder(itemView) {
        val presenter = ICCheckoutAddressEditorPresenter()

        init {
            // The layout's root must be an ICAddressEditorView or this cast throws.
            val editorView = itemView as ICAddressEditorView
            Attachable(editorView).attach(presenter)
            editorView.contentDescription = editorView.context.getString(R.string.ic__checkout_adding_address_content_description)
            editorView.requestAutofill = requestAutofill
        }
    }
}
