/*
 * Displays a loyalty-card entry row: an icon, title and summary, plus a text input whose error
 * state comes from the bound model rather than from what the user types. `bind` stores the model,
 * fills the texts and pushes the model's error into the validator. Pressing Enter or Done sends
 * the typed text to the model's callback. The logo is loaded asynchronously with Coil and shown as
 * the input's circular start icon.
 */
package com.instacart.client.checkout.v3.totals

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import com.instacart.library.util.ILKeyboardUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ICCheckoutLoyaltyCardView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val iconView by bindView<ImageView>(R.id.ic__checkout_loyalty_card_header_icon)
    private val title by bindView<TextView>(R.id.ic__checkout_loyalty_card_header_title)
    private val summary by bindView<TextView>(R.id.ic__checkout_loyalty_card_summary)
    private val inputlayout by bindView<Input>(R.id.ic__checkout_loyalty_card_input)

    private var model: RenderModel? = null

    // Re-validates whenever the error message changes
    private val validator = object : Validator {
        // `beforeChange` rejects equal values, so `afterChange` runs only when the message really
        // changes.
        var error: String by object : ObservableProperty<String>("") {
            override fun beforeChange(property: KProperty<*>, oldValue: String, newValue: String): Boolean {
                return oldValue != newValue
            }

            override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
                validate(newValue)
            }
        }

        // The typed input is ignored; only the current error decides validity. An empty or
        // whitespace-only error gives `Valid`, while "Card not found" gives `Error("Card not
        // found")`.
        override fun validate(input: CharSequence): Validity = if (error.isNotBlank()) {
            Validity.Error(error)
        } else {
            Validity.Valid
        }
    }

    init {
        // The views used below come from this layout, so inflation has to happen before the
        // listener and validator are attached.
        ViewGroup.inflate(context, R.layout.ic__checkout_loyalty_card, this)
        // The listener returns true for every action, so each editor action is consumed. Only
        // Enter or Done submits. Before the first `bind`, `model` is null and nothing is sent.
        inputlayout.setOnEditorActionListener { _, actionId, event ->
            if (ILKeyboardUtils.isEnterOrDoneKeyPressed(actionId, event)) {
                // A null text is sent as an empty string.
                model?.onAddLoyaltyCard?.invoke(inputlayout.text?.toString().orEmpty())
            }
            true
        }
        inputlayout.validator = validator
    }

    fun bind(model: RenderModel) {
        this.model = model
        iconView.setImageDrawable(model.icon)
        title.text = model.label
        summary.text = model.summary
        inputlayout.hint = model.hint
        contentDescription = "${model.label} ${model.summary}"

        // A null error becomes "", which counts as valid. The explicit `validate()` call is needed
        // because the validator reads `error`, not the text.
        validator.error = model.error.orEmpty()
        inputlayout.validate()

        // The request is sized to a square logo dimension and circle-cropped. On failure the start
        // icon is cleared, so a logo from an earlier bind does not remain.
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context).apply {
                data(model.logo)
                val size = resources.getDimensionPixelSize(R.dimen.ic__checkout_loyalty_card_logo_size)
                size(size, size)
                transformations(CircleCropTransformation())
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        inputlayout.startIcon = result
                    }

                    override fun onError(error: Drawable?) {
                        inputlayout.startIcon = null
                    }
                })
            }.build()
        )
    }

    /**
     * `onAddLoyaltyCard` receives the text entered when Enter or Done is pressed.
     */
    data class RenderModel(
        val icon: Drawable?,
        val label: CharSequence?,
        val summary: CharSequence?,
        val logo: String?,
        val hint: String,
        val error: String?,
        val onAddLoyaltyCard: (String) -> Unit
    )
}
