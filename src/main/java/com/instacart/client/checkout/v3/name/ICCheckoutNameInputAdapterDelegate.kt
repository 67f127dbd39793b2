/*
 * Binds a checkout list item that shows first-name and last-name text fields from a RenderModel,
 * and sends user edits and the keyboard's done action back through the model's Functions
 * callbacks. onCreate inflates the layout into a Holder, and onBind casts the holder and item,
 * then pushes text, errors, hints, visibility, focus and an autofill request into the views. The
 * text listeners are removed at the start of binding and attached again at the end, so text set by
 * binding is not reported back as typing.
 */
package com.instacart.client.checkout.v3.name

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.instacart.client.checkout.v3.ICCheckoutAutofillHelper
import com.instacart.client.checkout.v3.steps.NameStep
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.ICTextInputEditText
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

/**
 * The requestAutofill callback receives a request for the first-name field on each bind whose
 * model asks for it.
 */
class ICCheckoutNameInputAdapterDelegate(
    val requestAutofill: (ICCheckoutAutofillHelper.AutofillRequest) -> Unit
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * With the defaults, binding requests focus and autofill, and the last-name field is not
     * hidden.
     */
    data class RenderModel(
        override val id: String,
        val labels: NameStep.Labels = NameStep.Labels.EMPTY,
        val input: NameStep.Input = NameStep.Input.EMPTY,
        val errorText: NameStep.ErrorText = NameStep.ErrorText.EMPTY,
        val requestFocus: Boolean = true,
        val requestAutofill: Boolean = true,
        val autofillImprovements: Boolean = false,
        val hideLastName: Boolean = false,
        val functions: Functions = Functions()
    ): ICIdentifiable, ICUsesCustomPayload

    class Functions(
        val onFirstNameTextChange: ((CharSequence) -> Unit)? = null,
        val onLastNameTextChange: ((CharSequence) -> Unit)? = null,
        val onConfirm: (() -> Unit)? = null
    ): ICIdentical()

    override fun isForObject(item: Any): Boolean = item is RenderModel

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val firstNameContainer: TextInputLayout = itemView.findViewById(R.id.ic__checkout_user_first_name_text_input_container)
        val firstNameText: ICTextInputEditText = itemView.findViewById(R.id.ic__checkout_user_first_name_text_input)

        val lastNameContainer: TextInputLayout = itemView.findViewById(R.id.ic__checkout_user_last_name_text_input_container)
        val lastNameText: ICTextInputEditText = itemView.findViewById(R.id.ic__checkout_user_last_name_text_input)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(
            view = parent.inflate(R.layout.ic__checkout_user_name)
        )
    }

    override fun onBind(holder: RecyclerView.ViewHolder, any: Any, position: Int) {
        val h = holder as Holder
        val m = any as RenderModel

        // The listeners are detached before setText so that the text pushed from the model does
        // not call onFirstNameTextChange or onLastNameTextChange.
        h.firstNameText.setTextChangedListener(null)
        h.lastNameText.setTextChangedListener(null)

        m.input.apply {
            // Text is replaced only when it differs from the model, so the cursor of a user who is
            // typing is left alone; after a replacement the cursor moves to the end of the text.
            if (h.firstNameText.text.toString() != firstName) {
                h.firstNameText.setText(firstName)
                h.firstNameText.setSelection(h.firstNameText.length())
            }
            if (h.lastNameText.text.toString() != lastName) {
                h.lastNameText.setText(lastName)
                h.lastNameText.setSelection(h.lastNameText.length())
            }
        }

        m.errorText.apply {
            h.firstNameContainer.error = firstName
            h.lastNameContainer.error = lastName
        }

        m.labels.apply {
            h.firstNameContainer.hint = firstName
            h.lastNameContainer.hint = lastName
        }

        if (m.hideLastName) {
            h.lastNameContainer.isGone = true
        }

        // Focus goes to the first name only when neither field already has it, so a rebind during
        // typing in the last name does not pull the cursor away.
        if (m.requestFocus && !h.firstNameText.hasFocus() && !h.lastNameText.hasFocus()) {
            h.firstNameText.requestFocus()
        }

        if (m.requestAutofill) {
            requestAutofill(
                ICCheckoutAutofillHelper.AutofillRequest(
                    h.firstNameText,
                    m.autofillImprovements
                )
            )
        }

        val functions = m.functions
        // Only the done action calls onConfirm and consumes the event; any other action returns
        // false and keeps its default handling.
        h.firstNameText.setOnEditorActionListener { _, keyCode, _ ->
            if (keyCode == EditorInfo.IME_ACTION_DONE) {
                functions.onConfirm?.invoke()
                true
            } else false
        }

        h.lastNameText.setOnEditorActionListener { _, keyCode, _ ->
            if (keyCode == EditorInfo.IME_ACTION_DONE) {
                functions.onConfirm?.invoke()
                true
            } else false
        }

        // The listeners are attached last, after every programmatic change above, so only later
        // edits reach the callbacks.
        h.firstNameText.setTextChangedListener { text -> functions.onFirstNameTextChange?.invoke(text) }
        h.lastNameText.setTextChangedListener { text -> functions.onLastNameTextChange?.invoke(text) }
    }
}
