package com.instacart.client.core.views.validation

import com.instacart.client.core.presenters.ICViewPresenter
import com.instacart.client.core.views.text.ICTextInputLayout

/**
 * Connects an ICTextInputLayout to a ValidatingPresenter for as long as the view is attached.
 */
class ICInputTextLayoutPresenter(
    internal val delegate: ValidatingPresenter<CharSequence>,
    private val bypassShowError: Boolean
) : ICViewPresenter<ICTextInputLayout>() {
    private class ViewController(
        private val textInputLayout: ICTextInputLayout,
        private val bypassShowError: Boolean
    ) : TextInputViewController {
        /**
         * With bypassShowError set, validation still runs but the layout state is never changed.
         */
        override fun showError(state: ICTextInputLayout.State) {
            if (!bypassShowError) {
                textInputLayout.state = state
            }
        }

        override fun getTextAsString(): String? {
            // Moves focus to the field on a validation error and returns its text, or null when
            // there is no view to read.
            return textInputLayout.focusOnValidationError()?.text?.toString()
        }
    }

    override fun attach(view: ICTextInputLayout) {
        super.attach(view)
        delegate.attach(ViewController(view, bypassShowError))
    }

    override fun detach() {
        super.detach()
        delegate.detach()
    }
}
