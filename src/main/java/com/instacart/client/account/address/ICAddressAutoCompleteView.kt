/*
 * Autocomplete text field for address predictions that reports autofill events through
 * autofillSelectedCallback. On selection it fills the field with only the first comma-separated
 * part of the prediction's full text.
 */
package com.instacart.client.account.address

import android.content.Context
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.stripe.android.R

class ICAddressAutoCompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatAutoCompleteTextView(context, attrs, R.attr.autoCompleteTextViewStyle) {

    var autofillSelectedCallback: (() -> Unit)? = null

    override fun autofill(value: AutofillValue) {
        super.autofill(value)
        autofillSelectedCallback?.invoke()
    }

    override fun convertSelectionToString(prediction: Any): CharSequence {
        // For example, "12 Oak St, Springfield, USA" becomes "12 Oak St".
        return (prediction as AutocompletePrediction)
            .getFullText(null).split(',')
            .dropLastWhile { it.isEmpty() }.first()
    }
}
