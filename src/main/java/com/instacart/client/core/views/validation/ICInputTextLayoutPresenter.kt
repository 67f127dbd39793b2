package com.instacart.client.core.views.validation

import com.instacart.client.core.presenters.ICViewPresenter
import com.instacart.client.core.views.text.ICTextInputLayout

/**
 * Connects an ICTextInputLayout to a ValidatingPresenter for as long as the view is attached.
 */
class ICInputTextLayoutPresenter(
    internal val delegate: ValidatingPresenter,
    private val bypassShowError: Boolean
) : ICViewPresenter<ICTextInputLayout>() {

    /**
     * With bypassShowError set, validation still runs but the layout's error text is never
     * changed.
     */
    override fun attach(view: ICTextInputLayout) {
        super.attach(view)
        delegate.attach(ViewController(view, bypassShowError))
    }

    override fun detach() {
        super.detach()
        delegate.detach()
    }
}
