/*
 * Renders two text inputs as one recycler row inside a shared container. The adapter picks this
 * delegate for RenderModel items and inflates one layout that holds the container and both input
 * layouts. On each bind, each input is reset and set up from its own ICInputDelegate.RenderModel,
 * and then the container gets its ICSequentialInputs settings. Each bind builds new focus,
 * editor-action and value-change helpers from the model and its input. A recycled row therefore
 * gets fresh text and fresh focus and editor-action listeners instead of keeping the previous
 * item's ones.
 */
package com.instacart.client.primitive.delegate

import android.os.Build
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.instacart.client.api.primitive.ICFocusOnInputWithDataKeyActionData
import com.instacart.client.api.primitive.ICSequentialInputs
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.ICHasMargins
import com.instacart.client.core.views.text.ICTextInputLayout
import com.instacart.client.core.views.validation.ICTextInputHelper
import com.instacart.client.primitive.validation.ICInputValidator
import com.instacart.client.starmarket.R
import com.instacart.client.primitive.bind

class ICSequentialInputsDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__primitive_sequential_inputs))
    }

    /**
     * The casts assume the holder came from onCreate and the item passed isForObject; any other
     * pairing throws ClassCastException.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val holder = holder as ViewHolder
        val model = item as RenderModel

        model.updateMargins(holder.itemView)

        val firstModel = model.models.first
        holder.inputFirst.clear()
        holder.bindInput(firstModel, holder.inputFirst)

        val secondModel = model.models.second
        holder.inputSecond.clear()
        holder.bindInput(secondModel, holder.inputSecond)

        // bind changes the container's existing FrameLayout params in place, and assigning them
        // back makes the view lay out again with the new values. The cast requires the container
        // to sit in a FrameLayout.
        val layoutParams = (holder.inputs.layoutParams as FrameLayout.LayoutParams).also { params ->
            holder.inputs.bind(model.sequentialInputs, params)
        }
        holder.inputs.layoutParams = layoutParams
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val inputs: ViewGroup = itemView.findViewById(R.id.inputs)
        val inputFirst: ICTextInputLayout = itemView.findViewById(R.id.first)
        val inputSecond: ICTextInputLayout = itemView.findViewById(R.id.second)

        fun bindInput(model: ICInputDelegate.RenderModel, textInputLayout: ICTextInputLayout) {
            textInputLayout.clear()
            // The text is emptied here because the value is added later with append. Without this,
            // a recycled view would join old and new text.
            textInputLayout.editText?.text?.clear()

            val input = model.input
            val immediatelyValidate = model.immediatelyValidate
            val errorOnFocusChanged = model.errorOnFocusChanged
            val inputValueChanged = ICPrimitiveInputUtilBindInputListener(model, input)
            val onFocusChangeListener = ICPrimitiveInputUtilOnFocusChanged(model, input)
            val onEditorActionListener = ICPrimitiveInputUtilOnEditorAction(model, input)

            textInputLayout.hint = input.hint

            val dataType = input.dataType

            // The class is always text, and dataType picks the variation. For example, "email"
            // gives TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS, while an unlisted or null
            // dataType gets the no-suggestions flag instead.
            val inputType = InputType.TYPE_CLASS_TEXT or when (dataType) {
                "email" -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

                "password",
                "new_password" -> InputType.TYPE_TEXT_VARIATION_PASSWORD

                "name" -> InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                    InputType.TYPE_TEXT_VARIATION_PERSON_NAME

                else -> InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }

            val editText = textInputLayout.requireEditText().also {
                it.inputType = inputType
            }

            // setAutofillHints exists only from API 26, so older devices get no hints. Other
            // autocompleteType values set no hints here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                when (input.autocompleteType) {
                    "given-name" -> editText.setAutofillHints(
                        "given-name",
                        "first-name",
                        View.AUTOFILL_HINT_NAME,
                    )
                    "family-name" -> editText.setAutofillHints(
                        "family-name",
                        "last-name",
                        View.AUTOFILL_HINT_NAME,
                    )
                    "new-password" -> editText.setAutofillHints(
                        "new-password",
                        View.AUTOFILL_HINT_PASSWORD,
                    )
                    "current-password" -> editText.setAutofillHints(
                        "current-password",
                        View.AUTOFILL_HINT_PASSWORD,
                    )
                    "email" -> editText.setAutofillHints(
                        View.AUTOFILL_HINT_EMAIL_ADDRESS,
                    )
                    "postal-code" -> editText.setAutofillHints(
                        View.AUTOFILL_HINT_POSTAL_CODE
                    )
                    else -> {}
                }
            }

            // Both branches set the transformation and the end icon, so a recycled view that last
            // held a password does not keep masking the text or showing the toggle.
            if (setOf("password", "new_password").contains(input.dataType)) {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            } else {
                editText.transformationMethod = null
                textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }

            // The focus listener is attached before the helper exists, so it reads the helper lazily
            var textWatcher: ICTextInputHelper? = null
            editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                onFocusChangeListener(editText, textWatcher, hasFocus)
            }

            textWatcher = ICTextInputHelper(
                textInputLayout,
                ICInputValidator(input),
                inputValueChanged,
                immediatelyValidate,
                errorOnFocusChanged
            )

            // Next is offered only when the continue action focuses another input by data key;
            // every other action shows Done.
            if (input.continueAction.data is ICFocusOnInputWithDataKeyActionData) {
                editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            } else {
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            editText.setOnEditorActionListener { _, actionId, _ ->
                onEditorActionListener(actionId)
            }

            // Same in-place update pattern as the container. The layout's params must be
            // MarginLayoutParams.
            val params = textInputLayout.layoutParams as ViewGroup.MarginLayoutParams
            textInputLayout.bind(input, params)
            textInputLayout.layoutParams = params

            if (model.currentInput != null) {
                // If the model carries what the user has typed, set that text directly instead of the input value.
                textInputLayout.editText?.append(model.currentInput)
                // Restored user text is validated at once, so its error state shows without
                // waiting for an edit.
                textWatcher.validate()
            } else {
                // Else we set the text from the standard data as normal.
                textInputLayout.editText?.append(input.value)
            }
            // An error carried by the model goes to its onError callback once the text is in
            // place.
            model.error?.let { error -> model.onError(error) }

            // When currentInput is set and immediatelyValidate is true, validate runs twice in one
            // bind.
            if (model.immediatelyValidate) {
                textWatcher.validate()
            }

            // Focus is requested last. Any focus change it causes then reaches the listener with
            // the helper already assigned rather than null.
            if (model.requestFocus) {
                textWatcher.editText.requestFocus()
            }
        }
    }

    /**
     * The first model of the pair binds to the view with id first and the second to id second.
     * Margins are fixed at 16dp horizontal and 0dp vertical.
     */
    data class RenderModel(
        val sequentialInputs: ICSequentialInputs,
        val models: Pair<ICInputDelegate.RenderModel, ICInputDelegate.RenderModel>
    ) : ICHasMargins {
        override val horizontalDp: Int
            get() = 16
        override val verticalDp: Int
            get() = 0
    }
}
