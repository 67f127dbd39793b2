/*
 * Property delegate that copies a CharSequence into its helper's TextInputLayout error and turns
 * error display on only when the text is not blank.
 */
package com.instacart.client.core.views.validation

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ErrorMessageObservable(
    initialValue: CharSequence,
    private val helper: ICTextInputHelper
) : ObservableProperty<CharSequence>(initialValue) {

    /**
     * Returning false for an equal value skips both the assignment and afterChange.
     */
    override fun beforeChange(property: KProperty<*>, oldValue: CharSequence, newValue: CharSequence): Boolean {
        return oldValue != newValue
    }

    override fun afterChange(property: KProperty<*>, oldValue: CharSequence, newValue: CharSequence) {
        helper.textInput.error = newValue
        helper.textInput.isErrorEnabled = newValue.isNotBlank()
    }

}
