package com.instacart.client.account.addcreditcard

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.account.address.ICAddressAutoCompleteAdapter
import com.instacart.client.account.address.nux.ICAddressFormData
import com.instacart.client.account.payments.nux.ICAddressDropDownItem
import com.instacart.client.account.payments.nux.ICCreditCardScreen
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.dialog.ICAlertDialogContract
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.payment.ICAddCreditCardRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.alert.Alert
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.dialog.ICDialogRenderView

/**
 * The add credit card form (layout ic__core_fragment_add_creditcard): card inputs, a billing
 * address picker over the saved addresses plus a "new address" line, the new address fields and a
 * save button. View callbacks always reach the latest render model.
 */
class ICAccountAddCreditCardScreen(
    override val rootView: View
) : ICViewProvider, RenderView<ICAddCreditCardRenderModel> {

    private val title: TextView = rootView.findViewById(R.id.ic__address_editor_toolbar)
    private val progress: View = rootView.findViewById(R.id.ic__core_view_activitynetworkprogress)
    private val errorView: View = rootView.findViewById(R.id.ic__address_editor_error)
    private val retryButton: View = rootView.findViewById(R.id.ic__core_button_activityretry)
    private val content: View = rootView.findViewById(R.id.ic__addcreditcard_view_content)
    private val creditCardScreen = ICCreditCardScreen(rootView)
    private val addressSpinner: Spinner = rootView.findViewById(R.id.ic__checkout_billing_address_spinner)
    private val streetEdit: AutoCompleteTextView = rootView.findViewById(R.id.ic__account_edit_streetaddress)
    private val aptEdit: EditText = rootView.findViewById(R.id.ic__account_edit_aptno)
    private val cityEdit: EditText = rootView.findViewById(R.id.ic__account_text_city)
    private val stateEdit: EditText = rootView.findViewWithTag("state")
    private val zipEdit: EditText = rootView.findViewById(R.id.ic__account_edit_zipcode)
    private val saveButton: View = rootView.findViewById(R.id.ic__core_button_save)
    private val newAddressFields: List<View> = listOf(streetEdit, aptEdit, cityEdit, stateEdit, zipEdit)

    private val dialogRenderView = ICDialogRenderView.Builder(rootView.getActivity()).apply {
        register(Alert::class, ICAlertDialogContract())
    }.build()

    private var renderModel: ICAddCreditCardRenderModel? = null
    private var addressItems: List<ICAddressDropDownItem> = emptyList()
    private var autoCompleteFormData: ICAddressFormData? = null
    private var isZipPrefilled = false
    private var resolvedZipCode = ""
    private var resolvedLocality = ""

    init {
        creditCardScreen.onCreditCardFormValidityChanged = {
            renderModel?.onCreditCardFormValidityChanged?.invoke(it)
        }

        val addressWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                renderModel?.onAddressFormValidityChanged?.invoke(isNewAddressComplete())
            }
        }
        listOf(streetEdit, cityEdit, stateEdit, zipEdit).forEach { it.addTextChangedListener(addressWatcher) }

        addressSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = addressItems.getOrNull(position) ?: return
                val current = renderModel?.lce?.contentOrNull()?.selectedAddress
                if (item != current) {
                    renderModel?.onAddressSelected?.invoke(item)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        streetEdit.setOnItemClickListener { parent, _, position, _ ->
            val prediction = parent.getItemAtPosition(position) as? AutocompletePrediction
            if (prediction != null) {
                renderModel?.lce?.contentOrNull()?.addressForm?.onGoogleAddressSelected?.invoke(prediction)
            }
        }

        retryButton.setOnClickListener { renderModel?.onRetry?.invoke() }

        saveButton.setOnClickListener {
            val model = renderModel ?: return@setOnClickListener
            val data = model.lce.contentOrNull() ?: return@setOnClickListener
            model.onSaveSelected(creditCardScreen.cardInput.card, billingAddress(data.selectedAddress))
        }
    }

    override val render: Renderer<ICAddCreditCardRenderModel> = Renderer { model ->
        renderModel = model
        model.title?.let { title.text = it }

        val lce = model.lce
        progress.isVisible = lce.isLoading() || model.isSaving
        errorView.isVisible = lce.isError()
        content.isVisible = lce.isContent()
        saveButton.isVisible = lce.isContent()
        lce.contentOrNull()?.let { renderContent(it) }

        dialogRenderView.render(model.dialog)
    }

    private fun renderContent(data: ICAddCreditCardRenderModel.Content) {
        val newAddressLine = ICAddressDropDownItem(null, rootView.context.getString(R.string.ic__checkout_text_new_address), true)
        val items = data.addresses.map { ICAddressDropDownItem(it, it.addressLine1, false) } + newAddressLine
        if (items != addressItems) {
            addressItems = items
            addressSpinner.adapter = ArrayAdapter(
                rootView.context,
                android.R.layout.simple_spinner_dropdown_item,
                items.map { it.label }
            )
        }
        // With no saved address there is nothing to choose: the new address fields are the form.
        addressSpinner.isVisible = data.addresses.isNotEmpty()
        val selectedIndex = items.indexOf(data.selectedAddress)
        if (selectedIndex >= 0 && addressSpinner.selectedItemPosition != selectedIndex) {
            addressSpinner.setSelection(selectedIndex)
        }
        newAddressFields.forEach { it.isVisible = data.selectedAddress.isAddNew }

        // The configuration's zip code is offered once; the user's own text is never replaced by it.
        if (!isZipPrefilled) {
            isZipPrefilled = true
            if (zipEdit.text.isEmpty()) zipEdit.setText(data.defaultZipCode)
        }

        data.addressForm?.let { form ->
            if (form.formData != autoCompleteFormData) {
                autoCompleteFormData = form.formData
                streetEdit.setAdapter(ICAddressAutoCompleteAdapter(rootView.context, form.formData.autoCompleteHandler))
            }
            // A newly resolved zip code or locality (from a picked prediction) fills its field.
            if (form.zipCode.isNotEmpty() && form.zipCode != resolvedZipCode) {
                resolvedZipCode = form.zipCode
                zipEdit.setText(form.zipCode)
            }
            if (form.locality.isNotEmpty() && form.locality != resolvedLocality) {
                resolvedLocality = form.locality
                cityEdit.setText(form.locality)
            }
        }

        saveButton.isEnabled = data.isSaveEnabled
    }

    private fun isNewAddressComplete(): Boolean {
        return listOf(streetEdit, cityEdit, stateEdit, zipEdit).all { it.text.isNotBlank() }
    }

    /**
     * The chosen saved address, or the one typed in the new address fields (null while incomplete).
     */
    private fun billingAddress(selected: ICAddressDropDownItem): ICV3Address? {
        if (!selected.isAddNew) return selected.address
        if (!isNewAddressComplete()) return null
        return ICV3Address(
            addressLine1 = streetEdit.text.toString().trim(),
            addressLine2 = aptEdit.text.toString().trim(),
            city = cityEdit.text.toString().trim(),
            state = stateEdit.text.toString().trim(),
            zipCode = zipEdit.text.toString().trim(),
        )
    }
}
