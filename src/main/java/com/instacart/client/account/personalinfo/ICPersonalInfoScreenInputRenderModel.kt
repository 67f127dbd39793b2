/*
 * Binds an Input view to a stream of models. createRender installs the text and validation
 * listeners once, then returns a Renderer that stores each incoming model so that later edits and
 * validity changes reach the callbacks of the most recent model. The view's text is written from a
 * model only on the first render, after which the view is checked against the validator once.
 */
package com.instacart.client.account.personalinfo

import android.text.Editable
import android.text.TextWatcher
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.ValidationListener
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import com.instacart.formula.Renderer
import com.instacart.library.views.ILTextWatcherStub

class ICPersonalInfoScreenInputRenderModel(
    val text: String,
    val validationListener: (Boolean) -> Unit,
    val onTextChanged: (String) -> Unit
) {

    companion object {
        fun createRender(
            input: Input,
            validator: Validator,
            textWatcher: TextWatcher?
        ): Renderer<ICPersonalInfoScreenInputRenderModel> {
            // Shared by both listeners and the renderer. It stays null until the first render, so
            // text and validity events that arrive earlier reach no callback.
            var lastValue: ICPersonalInfoScreenInputRenderModel? = null
            // Turned off while the text is set from the model, so that change is not reported back.
            var triggerTextChange = true
            input.addTextChangedListener(object : ILTextWatcherStub() {
                override fun afterTextChanged(editable: Editable) {
                    // The optional extra watcher sees every event, including text written from the
                    // model; only the model's own callback is muted by the flag.
                    textWatcher?.afterTextChanged(editable)
                    if (triggerTextChange) {
                        lastValue?.onTextChanged?.invoke(editable.toString())
                    }
                }

                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                    textWatcher?.beforeTextChanged(text, start, count, after)
                }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    textWatcher?.onTextChanged(text, start, before, count)
                }
            })
            input.validator = validator
            input.validationListener = object : ValidationListener {
                override fun onTextChanged(target: Input, value: CharSequence, validity: Validity) {
                    // Only Validity.Valid reports true; every other validity value reaches the
                    // callback as false.
                    lastValue?.validationListener?.invoke(validity == Validity.Valid)
                }
            }

            return Renderer.create { model: ICPersonalInfoScreenInputRenderModel ->
                // The input is only synced with the first model it receives.
                val isFirstModel = lastValue == null
                lastValue = model
                if (isFirstModel) {
                    // Equal text skips the write and so skips the muted change event, e.g. a model
                    // "Ann" while the view already shows "Ann".
                    if (input.text.toString() != model.text) {
                        triggerTextChange = false
                        input.text = model.text
                        triggerTextChange = true
                    }
                    // Runs on the first model even when the text was left as it was, so the
                    // initial text is checked once against the validator.
                    input.validate()
                }
            }
        }
    }
}
