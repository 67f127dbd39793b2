/*
 * Renders the postal code row of a RecyclerView list, made of a text field, an error line and a
 * flag button that opens a country picker. onBind finds the current country, which sets the
 * field's length limit, input type and flag icon. It fills the field from the model and then
 * attaches listeners that send each edit, focus change and Done action back through the model's
 * callbacks, with validity for edits. A different country chosen in the dialog reaches
 * onCountryChanged through CountryOptionClickListener, and AlertDialogButtonColorRunnable tints
 * the dialog's buttons after the dialog is shown.
 */
package com.instacart.client.auth.core.delegate

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.country.map
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.core.inflate
import com.instacart.client.core.resources
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.ICEditText
import com.instacart.client.primitive.bind
import com.instacart.client.starmarket.R
import com.instacart.client.zipcode.ui.ICZipFieldInputInfo
import com.instacart.design.inputs.Validity
import com.instacart.library.views.ILTextWatcherStub
import java.util.regex.Pattern

class ICPostalCodeDelegate : ICAdapterDelegate<ICPostalCodeDelegate.ViewHolder, ICPostalCodeDelegate.RenderModel>() {
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__auth_row_postal_code))
    }

    override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
        val viewHolder = holder

        // updateLayoutParams applies the margin params back to the container after the block, so
        // whatever bind changes on them takes effect.
        viewHolder.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            viewHolder.container.bind(model.postalCodeInput, this)
        }

        // With no country marked current, ICCountry.EMPTY drives the field limits and the flag
        // icon.
        val currentCountry = model.countries.find { it.isCurrent } ?: ICCountry.EMPTY
        val zipFieldInputInfo = ICZipFieldInputInfo.createFromCountry(currentCountry)

        viewHolder.textPostalCodeLabel.setText(model.postalCodeInput.hint)
        // Listeners from an earlier bind of this recycled holder are removed first, so clearing
        // and refilling the text don't fire the old model's callbacks.
        viewHolder.textPostalCode.removeAllTextChangedListeners()
        viewHolder.textPostalCode.text?.clear()
        // Text typed earlier takes precedence over the stored value and is reported with its regex
        // validity.
        if (model.currentInput != null) {
            viewHolder.textPostalCode.appendSilently(model.currentInput)
            model.onTextChanged(model.postalCodeInput, model.currentInput, viewHolder.isValid(
                model.postalCodeInput,
                model.currentInput
            ))

        } else {
            viewHolder.textPostalCode.appendSilently(model.postalCodeInput.value)

            // The stored value is reported as valid without a regex check, and only when it isn't
            // blank.
            model.postalCodeInput.value?.let {
                if (!it.isBlank()) {
                    model.onTextChanged(model.postalCodeInput, it, true)
                }
            }
        }
        // The watcher is attached after prefilling, so only later edits reach it.
        viewHolder.textPostalCode.addTextChangedListener(object : ILTextWatcherStub() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit hides the current error before the new text is reported.
                viewHolder.bindError(null)
                model.onTextChanged(model.postalCodeInput, text.toString(), viewHolder.isValid(model.postalCodeInput, text))
            }
        })
        viewHolder.textPostalCode.setOnFocusChangeListener { v, hasFocus ->
            model.onFocusChanged(model.postalCodeInput, hasFocus)
        }
        // Only Done is consumed, and it reports continueAction; other actions return false and
        // fall through to default handling.
        viewHolder.textPostalCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                model.onEditorAction(model.postalCodeInput, model.postalCodeInput.continueAction)
                true
            } else {
                false
            }
        }
        // Runs after the watcher is attached, so the model's error stays visible until the next
        // edit clears it.
        viewHolder.bindError(model.error)

        // These filters replace any set on the field, limiting length to the country's maximum and
        // uppercasing typed letters.
        val inputFilters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(zipFieldInputInfo.maxLength),
            InputFilter.AllCaps()
        )
        viewHolder.textPostalCode.filters = inputFilters

        viewHolder.textPostalCode.setInputType(zipFieldInputInfo.inputType)
        viewHolder.buttonCountry.setImageResource(currentCountry.map(R.drawable.ds_country_canada, R.drawable.ds_country_usa, R.drawable.ds_country_australia))
        viewHolder.rootCountry.contentDescription = viewHolder.resources.getString(R.string.ic__auth_select_country_description, currentCountry.name)
        // The dialog lists names in the same order as model.countries, so the index the listener
        // receives picks the matching country.
        viewHolder.rootCountry.setOnClickListener {
            val dialog = AlertDialog.Builder(it.context)
                .setItems(
                    model.countries.map { country -> country.name }.toTypedArray(),
                    CountryOptionClickListener(model, currentCountry)
                )
                .create()
            // The dialog is shown before the tint is posted, so its buttons exist when the
            // runnable runs.
            dialog.show()
            // Tint the dialog buttons with the brand color once the dialog is shown
            it.post(AlertDialogButtonColorRunnable(it, dialog, it.context))
        }
    }

    /**
     * As a data class, equality covers the callbacks too, and lambdas compare by reference, so a
     * model carrying new lambda instances is unequal.
     */
    data class RenderModel(
        val postalCodeInput: ICInput,
        val countries: List<ICCountry>,
        val currentInput: String?,
        val error: String?,
        val onCountryChanged: (ICCountry) -> Unit,
        val onTextChanged: (ICInput, String, Boolean) -> Unit,
        val onFocusChanged: (ICInput, Boolean) -> Unit,
        val onEditorAction: (ICInput, ICAction?) -> Unit
    ) {

        class Differ : ICDiffer<RenderModel> {
            /**
             * Any two postal code models count as the same row, so changes rebind it rather than
             * replacing it.
             */
            override fun areItemsTheSame(old: RenderModel, new: RenderModel): Boolean {
                return true
            }

            override fun areContentsTheSame(old: RenderModel, new: RenderModel): Boolean {
                return old == new
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<ViewGroup>(R.id.ic__auth_postal_code_root)
        val rootPostalCodeOutline = itemView.findViewById<ViewGroup>(R.id.ic__auth_postal_code_outline)
        val textPostalCode = itemView.findViewById<ICEditText>(R.id.ic__auth_postal_code_text)
        val textPostalCodeLabel = itemView.findViewById<TextView>(R.id.ic__auth_postal_code_label)
        val textError = itemView.findViewById<TextView>(R.id.ic__auth_postal_code_error)
        val rootCountry = itemView.findViewById<ViewGroup>(R.id.ic__auth_postal_code_country_root)
        val buttonCountry = itemView.findViewById<ImageView>(R.id.ic__auth_postal_code_country_button)

        fun isValid(primitiveInput: ICInput, input: CharSequence): Boolean {
            val regex = primitiveInput.regex?.let { Pattern.compile(it) }
            // A missing regex makes the matcher chain null, and null != false counts as valid; for
            // example, regex [0-9]{5} with "1234" fails and gives false.
            val isMatch = regex?.matcher(input)?.matches() != false
            val error = if (isMatch) Validity.Valid else Validity.Error(primitiveInput.defaultErrorText)
            return error == Validity.Valid
        }

        /**
         * A null error hides the error line and restores the normal outline background, and any
         * other value shows it with the error outline.
         */
        fun bindError(error: String?) {
            textError.text = error
            if (error == null) {
                textError.visibility = View.GONE
                rootPostalCodeOutline.setBackgroundResource(R.drawable.ic__auth_zip_input_background)
            } else {
                textError.visibility = View.VISIBLE
                rootPostalCodeOutline.setBackgroundResource(R.drawable.ic__auth_zip_input_background_error)
            }
        }
    }
}
