/*
 * Renders an ICCodeInputRenderModel into an Input row of a recycler list and sends the user's
 * edits and focus changes back through the model's callbacks. Listeners are attached once per
 * inflated row. Each bind then calls the render function that configureInput returns. The
 * listeners and that function share the closure state lastValue and triggerTextChange, so
 * callbacks always reach the model most recently bound to that view.
 */
package com.instacart.client.ui.delegates

import android.text.Editable
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.fromBinding
import com.instacart.client.ui.delegates.impl.databinding.IcCodeInputRowBinding
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.SuspendingValidator
import com.instacart.library.views.ILTextWatcherStub

class ICCodeInputDelegateFactoryImpl : ICCodeInputDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICCodeInputRenderModel> {
        return ICAdapterDelegate.builder<ICCodeInputRenderModel>(differ = ICIdentifiableDiffer)
            .fromBinding(IcCodeInputRowBinding::inflate) {
                // configureInput runs once per inflated row, so listeners are never stacked; each
                // later bind reuses the returned function.
                val renderInput = configureInput(binding.root)
                bind { model -> renderInput(model) }
            }
    }

    private fun configureInput(input: Input): (ICCodeInputRenderModel) -> Unit {
        // Listeners read this at event time, so a recycled row reports to its current model;
        // before the first render they do nothing.
        var lastValue: ICCodeInputRenderModel? = null
        // Suppresses onTextChanged while the text is set from the model
        var triggerTextChange = true

        input.addTextChangedListener(object : ILTextWatcherStub() {
            override fun afterTextChanged(s: Editable) {
                if (triggerTextChange) {
                    lastValue?.onTextChanged?.invoke(s.toString())
                }
            }
        })

        // Posted: the list gives the field focus while it lays the row out, and a model rendered
        // then leaves the list's later changes unapplied (a server error would never show).
        input.setupOnFocusChangedListener { hasFocus ->
            input.post { lastValue?.onFocusChanged?.invoke(hasFocus) }
        }

        return { model ->
            if (input.text.toString() != model.text) {
                // Cleared around the assignment so the watcher does not send the model's own text
                // back through onTextChanged.
                triggerTextChange = false
                input.text = model.text
                triggerTextChange = true
            }

            val validator = model.validator
            if (validator == null) {
                input.validator = null
                input.validationListener = null
            } else {
                input.post {
                    // If a newer model was bound before this runs, it is skipped so an older
                    // validator cannot replace the newer one. The same render passes, because
                    // lastValue is set below before posted blocks run.
                    if (lastValue !== model) return@post
                    SuspendingValidator.setup(input, validator, null)
                    input.validate()
                }
            }

            input.hint = model.hint
            input.isEnabled = model.isEnabled
            if (model.requestFocusAndShowKeyboard) {
                input.focusAndShowKeyboard()
            }
            // Assigned last; the posted blocks above run after this and compare against it.
            lastValue = model
        }
    }
}
