/*
 * Android view that hosts a multiline card input and a billing address spinner, and turns user
 * input into relay events. After inflation, the card widget's validity callback pushes either a
 * card or None into cardRelay. Each setState call clears or focuses the card input as the model
 * asks, refills the spinner from the model's addresses, and sets the selection before installing
 * the listener that forwards picks to selectedAddressRelay.
 */
package com.instacart.client.checkout.v3.payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.checkout.v3.ICCheckoutAutofillHelper
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.PublishRelay
import com.stripe.android.model.Card
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardValidCallback

class ICPaymentEditorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val cardInput by bindView<CardMultilineWidget>(R.id.ic__checkout_card_input_multiline)
    private val billingAddress by bindView<Spinner>(R.id.ic__checkout_billing_address_spinner)

    /**
     * This is created in onFinishInflate, so setState must not run before inflation has finished.
     */
    private lateinit var billingAddressAdapter: ArrayAdapter<String>
    var requestAutofill: (ICCheckoutAutofillHelper.AutofillRequest.() -> Unit)? = null
    val cardRelay = PublishRelay.create<Option<Card>>()
    val selectedAddressRelay = PublishRelay.create<ICV3Address>()

    override fun onFinishInflate() {
        super.onFinishInflate()

        billingAddressAdapter = ArrayAdapter(context, R.layout.ic__checkout_billing_address_spinner_item)
        billingAddress.adapter = billingAddressAdapter
        cardInput.setShouldShowPostalCode(false)
        cardInput.setCardValidCallback(object : CardValidCallback {
            override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
                // This fires on every edit. Only a valid form emits a card, and any invalid state
                // emits None, so a card that becomes invalid is withdrawn downstream.
                cardRelay.accept(if (isValid) cardInput.card.toOption() else None)
            }
        })
    }

    fun setState(state: ICPaymentEditorRenderModel) {
        if (state.state.clearNextInput) {
            cardInput.clear()
        }

        if (state.state.requestFocus) {
            // Looks up the card number field by the Stripe library's id so the autofill request
            // targets that field; nothing is sent while requestAutofill is null.
            val focusedView = findViewById<View>(com.stripe.android.R.id.et_card_number)
            requestAutofill?.invoke(ICCheckoutAutofillHelper.AutofillRequest(focusedView, state.state.autofillImprovements))
        }

        val addresses = state.billingAddresses
        val adapter = billingAddressAdapter
        // The adapter is refilled from scratch on each call with only addressLine1, in the same
        // order as addresses, so spinner positions map directly to list indices.
        adapter.clear()
        adapter.addAll(addresses.map { it.addressLine1 })
        adapter.notifyDataSetChanged()

        // A selected address that is not in the list (indexOf gives -1) falls back to the first
        // entry; for example, three addresses with an unknown selection select position 0.
        val addressIndex = addresses.indexOf(state.state.selectedAddress).takeIf { it != -1 } ?: 0
        billingAddress.setSelection(addressIndex)
        // The listener captures this call's addresses list, so a position resolves against the
        // list that is shown, and it is replaced on every setState.
        billingAddress.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedAddressRelay.accept(addresses[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }
}
