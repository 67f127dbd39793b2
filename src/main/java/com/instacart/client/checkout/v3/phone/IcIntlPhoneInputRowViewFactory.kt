/*
 * Builds the adapter delegate for international phone input rows. Each created view inflates the
 * phone input layout, builds a renderer and finds the edit text used for autofill, then binds
 * models through IcIntlPhoneInputRowUpdater. Delegate is an extension on the model's companion, so
 * call sites can write ICCheckoutIntlPhoneInputAdapterRenderModel.Delegate(...).
 */
package com.instacart.client.checkout.v3.phone

import android.widget.EditText
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.v3.ICCheckoutAutofillHelper.AutofillRequest
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.phonenumber.databinding.IcPhoneNumberInputRowBinding
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderFactory
import com.instacart.client.starmarket.R

class IcIntlPhoneInputRowViewFactory(private val requestAutofill: (AutofillRequest) -> Unit) : (ICViewArguments) -> ICViewInstance<ICCheckoutIntlPhoneInputAdapterRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICCheckoutIntlPhoneInputAdapterRenderModel> {
        // attachToParent is false, so the list attaches the returned view itself and parent only
        // supplies layout params.
        val binding = IcPhoneNumberInputRowBinding.inflate(args.inflater, args.parent, false)
        val inputRenderer = ICPhoneNumberInputRenderFactory.buildRenderer(binding.rootView)
        // Autofill targets the inner edit text rather than the row root.
        val editText = binding.rootView.findViewById<EditText>(R.id.ds_input_edit_text)
        return ICViewInstance(
            view = binding.root,
            bind = IcIntlPhoneInputRowUpdater(
                binding = binding,
                renderInput = inputRenderer,
                requestAutofill = requestAutofill,
                viewForAutofill = editText
            )
        )
    }
}

/**
 * The requestAutofill callback is shared by every row this delegate creates.
 */
fun ICCheckoutIntlPhoneInputAdapterRenderModel.Companion.Delegate(
    requestAutofill: (AutofillRequest) -> Unit
): ICItemDelegate<ICCheckoutIntlPhoneInputAdapterRenderModel> =
    ICAdapterDelegate.builder(ICCheckoutIntlPhoneInputAdapterRenderModel::class.java)
        .build(IcIntlPhoneInputRowViewFactory(requestAutofill))
