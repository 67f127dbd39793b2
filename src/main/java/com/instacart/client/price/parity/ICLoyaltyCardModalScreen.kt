package com.instacart.client.price.parity

import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.instacart.client.core.toCharSequence
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

/**
 * The loyalty card modal: a form with a title, a description, the card number input, an error line
 * and a submit button; a loading overlay covers the form while it loads or submits.
 */
class ICLoyaltyCardModalScreen(
    private val rootView: ViewGroup
) : RenderView<ICLoyaltyCardModalRenderModel> {

    private val title: TextView = rootView.findViewById(R.id.ic__loyalty_card_modal_title)
    private val formTitle: TextView = rootView.findViewById(R.id.ic__loyalty_card_modal_form_title)
    private val description: TextView = rootView.findViewById(R.id.ic__loyalty_card_modal_description)
    private val inputLabel: TextView = rootView.findViewById(R.id.ic__loyalty_card_modal_input_label)
    private val input: EditText = rootView.findViewById(R.id.ic__loyalty_card_modal_input)
    private val error: TextView = rootView.findViewById(R.id.ic__loyalty_card_modal_error)
    private val submit: Button = rootView.findViewById(R.id.ic__loyalty_card_modal_submit)
    private val loading: View = rootView.findViewById(R.id.ic__loyalty_card_modal_loading)

    private var onTextChanged: (String) -> Unit = {}

    init {
        description.movementMethod = LinkMovementMethod.getInstance()
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                onTextChanged(s?.toString().orEmpty())
            }
        })
    }

    override val render: Renderer<ICLoyaltyCardModalRenderModel> = Renderer { model ->
        val form = model.formData.contentOrNull()
        loading.visibility = if (form == null || form.loadingOverlay != null) View.VISIBLE else View.GONE
        if (form != null) {
            title.text = form.title.orEmpty()
            formTitle.text = form.formTitle
            description.text = form.description.toCharSequence(rootView.context, actionHandler = form.onDeepLinkHandler)
            inputLabel.text = form.loyaltyInputLabel
            input.inputType = form.inputKeyboardType
            // Set before the text, so restoring the filled value is not reported as an edit.
            onTextChanged = {}
            if (input.text.toString() != form.loyaltyInputFilledValue) input.setText(form.loyaltyInputFilledValue)
            onTextChanged = form.onTextChanged
            error.text = form.formError
            error.visibility = if (form.formError.isEmpty()) View.GONE else View.VISIBLE
            submit.text = form.submitLabelText
            submit.setOnClickListener { form.onFormSubmitted() }
        }
    }
}
