/*
 * Binds a form text field row for a RecyclerView. The delegate handles only its RenderModel and
 * inflates a touch-intercepting container that wraps an Input. On every bind it reapplies the
 * text, the validator, the keyboard type, autofill hints, the IME action, accessibility and
 * listeners from the model's ICInput. The listener classes receive the model, and through it the
 * callbacks for text, focus, editor actions and errors. Holders are recycled, so each bind sets
 * recycled state such as touch interception, masking and the container click listener, and clears
 * it when the new model has none.
 */
package com.instacart.client.primitive.delegate

import android.os.Build
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.primitive.ICFocusOnInputWithDataKeyActionData
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.core.dialog.date.ContainerClickListener
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.ICHasTag
import com.instacart.client.primitive.InputBindListener
import com.instacart.client.primitive.InputFocusChangeListener
import com.instacart.client.primitive.InputSetUpA11yDelegate
import com.instacart.client.primitive.InputSetUpEditorListener
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.SuspendingValidator
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import com.instacart.client.primitive.bind

class ICInputDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A container whose touch-intercept callback is replaced on each bind.
         */
        val container: ICInterceptTouchFrameLayout = itemView.findViewById(R.id.ic__primitive_input_container)
        val input: Input = itemView.findViewById(R.id.ic__primitive_input)
    }

    /**
     * isFirstLoad skips restoring currentInput. A non-null onInterceptTouchEvent makes the
     * container swallow touches. A non-null onA11yTap also turns on the container's click
     * listener. requestFocus focuses the field during bind and reports the focus gain through
     * onFocusChanged.
     */
    data class RenderModel(
        override val tag: String? = null,
        val input: ICInput,
        val currentInput: String?,
        val error: String? = null,
        val isClickable: Boolean = true,
        val isFirstLoad: Boolean = false,
        val immediatelyValidate: Boolean,
        val validator: Validator,
        val errorOnFocusChanged: Boolean = true,
        val requestFocus: Boolean,
        val onTextChanged: (input: ICInput, text: CharSequence, focusChanged: Boolean) -> Unit,
        val onFocusChanged: (input: ICInput, hasFocus: Boolean) -> Unit,
        val onEditorAction: (input: ICInput, action: ICAction?) -> Unit,
        val onError: (String) -> Unit = {},
        val onInterceptTouchEvent : (() -> Unit)? = null,
        val onA11yTap : (() -> Unit)? = null
    ) : ICHasTag

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__primitive_input, false))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        holder as ViewHolder
        model as RenderModel

        // Assigned on every bind, null included, so a recycled container stops intercepting when
        // the new model has no callback.
        holder.container.onInterceptTouchEvent = model.onInterceptTouchEvent

        // A null tag leaves the container's previous tag in place.
        model.tag?.let(holder.container::setTag)

        val input = holder.input
        with(model.input) {
            input.hint = hint
        }

        // restore the current input unless this is the first load
        if (!model.isFirstLoad) {
            input.text = model.currentInput
            // Puts the cursor at the end of the restored text; for "abc" the selection lands at 3.
            input.text?.let { text -> input.setSelection(text.length) }
        }

        // Wraps the model's validator with a starting validity of Valid. The returned binder goes
        // to the validation listener below.
        val suspenderBinder = SuspendingValidator.setup(
            input = input,
            wrappedValidator = model.validator,
            validity = Validity.Valid
        )
        input.validationListener = InputBindListener(
            model = model,
            suspendBinder = suspenderBinder,
            inputMvv = input
        )

        val dataType = model.input.dataType
        val autoCompleteType = model.input.autocompleteType
        // Cleared first so a holder that last showed a password does not mask plain text; only the
        // two password cases set it again.
        input.transformationMethod = null
        val inputType = when (dataType) {
            "email" -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            "password" -> {
                input.transformationMethod = PasswordTransformationMethod()
                InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            "new_password" -> {
                input.transformationMethod = PasswordTransformationMethod()
                InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            "name" -> InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS

            else -> InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        // The text class is always combined with the chosen variation. For example, "name" gives
        // text plus the person-name variation and word capitalization, and unknown types only turn
        // off suggestions.
        input.inputType = InputType.TYPE_CLASS_TEXT or inputType

        // setAutofillHints exists only from API 26 (O), so older devices get no hints. Values not
        // listed below set nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when (autoCompleteType) {
                "email" -> input.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)

                "new-password" -> input.setAutofillHints(
                    "new-password",
                    View.AUTOFILL_HINT_PASSWORD
                )

                "current-password" -> input.setAutofillHints(
                    "current-password",
                    View.AUTOFILL_HINT_PASSWORD
                )

                "given-name" -> input.setAutofillHints(
                    "given-name",
                    "first-name",
                    View.AUTOFILL_HINT_NAME
                )

                "family-name" -> input.setAutofillHints(
                    "family-name",
                    "last-name",
                    View.AUTOFILL_HINT_NAME
                )

                "postal-code" -> input.setAutofillHints(View.AUTOFILL_HINT_POSTAL_CODE)
            }
        }

        // The keyboard action key shows NEXT when the continue action focuses another input by
        // data key, and DONE otherwise.
        input.imeOptions = if (model.input.continueAction.data is ICFocusOnInputWithDataKeyActionData) {
            EditorInfo.IME_ACTION_NEXT
        } else {
            EditorInfo.IME_ACTION_DONE
        }
        input.setOnEditorActionListener(
            InputSetUpEditorListener(
                model = model,
                input = model.input
            )
        )
        ViewCompat.setAccessibilityDelegate(input, InputSetUpA11yDelegate(model.onA11yTap))
        val layoutParams = input.layoutParams as ViewGroup.MarginLayoutParams
        // bind gets the params to change in place, and the next line reassigns them so the layout
        // applies the changes.
        input.bind(model.input, layoutParams)
        input.layoutParams = layoutParams

        input.onFocusChangeListener = InputFocusChangeListener(model = model, input = model.input)
        input.setOnEditorActionListener(InputSetUpEditorListener(model = model, input = model.input))

        if (model.immediatelyValidate) {
            // Runs validation during bind instead of waiting for the user to type, so an error can
            // appear right away.
            input.validate()
        }

        if (model.requestFocus) {
            holder.input.requestFocus()
            // The model is told about the focus gain directly, without relying on the focus
            // listener to report it.
            model.onFocusChanged.invoke(model.input, true)
        }

        // Container clicks are handled only when there is an accessibility tap callback. Otherwise
        // the listener is removed so a recycled holder drops the old one.
        if (model.onA11yTap != null) {
            holder.container.setOnClickListener(ContainerClickListener(holder))
        } else {
            holder.container.setOnClickListener(null)
        }
    }
}
