/*
 * Describes one text input row and turns each model into updates on a design Input view. Delegate
 * builds a list item delegate whose views come from ICInputRenderModelViewFactory, which calls
 * configureInput once per view. configureInput installs the text, cursor, editor action and focus
 * listeners a single time, then returns a render closure that is called for every bind. The
 * listeners and the closure share two captured variables: lastRenderModel, which sends each event
 * to the callbacks of the most recently rendered model, and triggerTextChange, which silences
 * onTextChanged while the text is written from a model.
 */
package com.instacart.design.delegates

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Dimension
import com.instacart.design.icon.IconResource
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.ValidationListener
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import com.instacart.design.inputs.SuspendingValidator
import com.instacart.library.views.ILTextWatcherStub

/**
 * The id serves as the ICIdentifiable identity, and the default differ compares models by it.
 */
data class ICInputRenderModel(
    override val id: String,
    val text: String,
    val hint: String = "",
    val validator: Validator? = null,
    val shouldValidate: Boolean = false,
    val validationListener: (isValid: Boolean) -> Unit = {},
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val transformationMethod: TransformationMethod? = null,
    val cursorPosition: Int? = null,
    val onCursorMoved: ((cursor: Int) -> Unit)? = null,
    val maxLength: Int? = null,
    val allCaps: Boolean = false,
    val height: Dimension? = null,
    val startIcon: IconResource? = null,
    val endIcon: IconResource? = null,
    val endIconContentDescription: String? = null,
    val onEndIconSelected: (() -> Unit)? = null,

    // Receives the input's raw text watcher callbacks
    val textWatcher: TextWatcher? = null,

    val onTextChanged: (text: String) -> Unit,

    val onEditorDoneAction: (() -> Unit)? = null,
    val requestFocusAndShowKeyboard: Boolean = false,
    val onFocusChanged: ((isFocused: Boolean) -> Unit)? = null,
) : ICIdentifiable, ICUsesCustomPayload {

    companion object {
        /**
         * The list delegate that shows these models as design inputs.
         */
        fun Delegate(differ: ICDiffer<in ICInputRenderModel>? = ICIdentifiableDiffer): ICItemDelegate<ICInputRenderModel> =
            itemDelegate(ICInputRenderModel::class.java, differ, create = ICInputRenderModelViewFactory())

        /**
         * Call this once per Input, because each call adds another text watcher and replaces the
         * other listeners.
         */
        fun configureInput(input: Input): (ICInputRenderModel) -> Unit {
            // Stays null until the first render, so listener events that arrive before then reach
            // no callback.
            var lastRenderModel: ICInputRenderModel? = null
            // Suppresses onTextChanged while the text is set from the render model
            var triggerTextChange = true
            input.addTextChangedListener(object: ILTextWatcherStub() {
                override fun afterTextChanged(input: Editable) {
                    lastRenderModel?.textWatcher?.afterTextChanged(input)
                    // textWatcher is forwarded above whatever the flag says, so it also sees text
                    // that comes from the model.
                    if (triggerTextChange) {
                        lastRenderModel?.onTextChanged?.invoke(input.toString())
                    }
                }

                override fun beforeTextChanged(
                    text: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    lastRenderModel?.textWatcher?.beforeTextChanged(text, start, count, after)
                }

                override fun onTextChanged(
                    text: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    lastRenderModel?.textWatcher?.onTextChanged(text, start, before, count)
                }
            })
            input.setOnStartCursorMoved { cursor ->
                lastRenderModel?.onCursorMoved?.invoke(cursor)
            }
            // Only IME_ACTION_DONE is consumed, even when the model has no onEditorDoneAction; any
            // other action returns false and keeps its default handling.
            input.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    lastRenderModel?.onEditorDoneAction?.invoke()
                    true
                } else {
                    false
                }
            }

            input.setupOnFocusChangedListener { hasFocus ->
                lastRenderModel?.onFocusChanged?.invoke(hasFocus)
            }

            // Each bind runs this closure with the new model, and it compares against
            // lastRenderModel to skip work that has not changed.
            return { renderModel ->
                if (input.text.toString() != renderModel.text) {
                    // Text is only written when it differs. For example, a model with "abc" on a
                    // field that already shows "abc" leaves the field untouched.
                    triggerTextChange = false
                    input.text = renderModel.text
                    triggerTextChange = true
                }

                // The whole filter set is rebuilt each render. maxLength 10 with allCaps gives
                // [LengthFilter(10), AllCaps()], and neither gives an empty set, which clears the
                // earlier filters.
                input.setFilters(arrayOf<InputFilter?>(
                    renderModel.maxLength?.let { InputFilter.LengthFilter(it) },
                    if (renderModel.allCaps) {
                        InputFilter.AllCaps()
                    } else {
                        null
                    }
                ).filterNotNull())

                var validatorChanged = false
                // A missing previous model counts as shouldValidate false. So a first render with
                // no validator and shouldValidate false changes nothing, while a first render with
                // any validator always sets up validation.
                if (renderModel.validator != lastRenderModel?.validator ||
                    renderModel.shouldValidate != (lastRenderModel?.shouldValidate == true)
                ) {
                    validatorChanged = true
                }

                if (validatorChanged) {
                    if (renderModel.validator == null) {
                        input.validator = null
                        input.validationListener = null
                    } else {
                        // The setup is deferred to the view's message queue and captures this
                        // render's model, so its validationListener is the one that is reported
                        // to.
                        input.post {
                            // With shouldValidate off, the field starts out as Valid. With it on,
                            // no initial validity is passed and the validate() call below decides.
                            val initialValidity = if (renderModel.shouldValidate) {
                                null
                            } else {
                                Validity.Valid
                            }

                            SuspendingValidator.setup(input, renderModel.validator, initialValidity)
                            input.validationListener = object : ValidationListener {
                                override fun onTextChanged(
                                    input: Input,
                                    text: CharSequence,
                                    validity: Validity
                                ) {
                                    // Reduces the validity to a boolean, where only Validity.Valid
                                    // counts as true.
                                    renderModel.validationListener(validity == Validity.Valid)
                                }
                            }
                            input.validate()
                        }
                    }
                }


                // This runs only when the method reference actually changes, so renders that keep
                // the same method leave the selection alone.
                if (input.transformationMethod != renderModel.transformationMethod) {
                    input.transformationMethod = renderModel.transformationMethod
                    // Move the cursor to the end of the text when changing transformation methods
                    val cursor = if (input.text?.length != null) {
                        // The text length puts the cursor at the end. For "abcd" that is position
                        // 4.
                        input.text?.length!!
                    } else {
                        input.editText.selectionStart
                    }
                    input.setSelection(cursor)
                }


                // A position is applied only when it differs from the current selection start. For
                // example, a model position of 3 with the cursor at 5 moves the cursor to 3, and a
                // null position never moves it.
                renderModel.cursorPosition?.let {
                    if (renderModel.cursorPosition != input.editText.selectionStart) {
                        input.setSelection(it)
                    }
                }

                input.hint = renderModel.hint
                input.inputType = renderModel.inputType
                // When no height is given, the height goes back to WRAP_CONTENT, so a height from
                // an earlier model does not stay on a reused view.
                input.layoutParams.height = renderModel.height?.value(input) ?: ViewGroup.LayoutParams.WRAP_CONTENT

                input.startIcon = renderModel.startIcon?.toDrawable(input.context)
                input.endIcon = renderModel.endIcon?.toDrawable(input.context)
                input.endIconContentDescription =
                    renderModel.endIconContentDescription
                input.setOnEndIconClick(renderModel.onEndIconSelected)

                // This happens on every render where the flag is set, not only the first one.
                if (renderModel.requestFocusAndShowKeyboard) {
                    input.focusAndShowKeyboard()
                }

                // Saved last, so that during this render the comparisons above still see the
                // previous model.
                lastRenderModel = renderModel
            }
        }
    }
}
