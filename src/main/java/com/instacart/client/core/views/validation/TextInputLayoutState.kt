/*
 * Immutable value holding the validation state shown on an input field, with its optional error
 * and success-accessibility messages, compared by all three fields.
 */
package com.instacart.client.core.views.validation

class TextInputLayoutState(
    val validationState: ICTextInputValidationState,
    val errorMessage: CharSequence? = null,
    val successAccessibilityMessage: CharSequence? = null
) {

    /**
     * ViewController.show compares against this, so an identical state is neither redrawn nor
     * re-announced. Messages compare through CharSequence equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextInputLayoutState) return false
        if (validationState != other.validationState) return false
        if (errorMessage != other.errorMessage) return false
        return successAccessibilityMessage == other.successAccessibilityMessage
    }

    override fun hashCode(): Int {
        var result = validationState.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (successAccessibilityMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextInputLayoutState(validationState=$validationState, errorMessage=$errorMessage, successAccessibilityMessage=$successAccessibilityMessage)"
    }
}
