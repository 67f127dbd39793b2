/*
 * Renders an add-credit-card form with a saved-address dropdown and an address form that starts
 * hidden. The public render stores the latest model and sends a loading state to the LCE renderer
 * when the address component reports progress; otherwise it sends the model's own lce. It then
 * applies the address component model to the zip, street and city fields. The dropdown, card-form
 * and address-form callbacks read the stored model, so events that arrive before the first render
 * are dropped.
 */
package com.instacart.client.payment

import android.text.InputFilter
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.instacart.client.account.address.ICAddressAutoCompleteAdapter
import com.instacart.client.account.address.nux.ICAddressFormScreen
import com.instacart.client.account.payments.nux.ICAddressDropDownAdapter
import com.instacart.client.account.payments.nux.ICAddressDropDownItem
import com.instacart.client.account.payments.nux.ICCreditCardScreen
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.core.views.util.accessibilityFocus
import com.instacart.client.starmarket.R
import com.instacart.client.ui.dropdown.ICDropDownModel
import com.instacart.client.ui.dropdown.ICDropDownViewComponent
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils
import com.pelvora.lce.UCT

class ICCompleteCreditCardFormScreen(
  override val rootView: View,
  layout: ICTopNavigationLayout
) : ICViewProvider, RenderView<ICAddCreditCardRenderModel> {
  private val dropDownView = rootView.findViewById<View>(R.id.ic__core_view_dropdown)
  private val creditCardScreen = ICCreditCardScreen(rootView)
  private val dropDownViewComponent = ICDropDownViewComponent(dropDownView)
  /**
   * Latest model from render; the init callbacks forward events through it and do nothing while it
   * is null.
   */
  private var renderModel: ICAddCreditCardRenderModel? = null
  /**
   * Written both by the content renderer and by dropdown selection; toSelectedLabel reads this
   * field for saved-address labels instead of its argument.
   */
  private var selectedAddressDropDownItem: ICAddressDropDownItem? = null
  /**
   * One shared entry with no address and isAddNew set, appended to the end of every item list.
   */
  private val addNewAddressLine = ICAddressDropDownItem(null, rootView.context.getString(R.string.ic__checkout_text_new_address), true)
  private val addressScreen = ICAddressFormScreen(rootView).apply {
    showContent(false)
  }

  private val renderLce = layout.createLceRenderer(rootView.findViewById<View>(R.id.ic__addcreditcard_view_content))
      .build(Renderer { content ->
        val selectedAddressDropDown = content.selectedAddressDropDown!!
        // Assigned before toSelectedLabel below, so the label uses this item's first line.
        selectedAddressDropDownItem = selectedAddressDropDown

        // only show if we have saved address
        dropDownView.visibility = if (content.addresses.isNotEmpty()) View.VISIBLE else View.GONE

        if (content.addresses.isNotEmpty()) {
          // With two saved addresses this yields three items: both first lines, then the
          // new-address entry.
          val items = content.addresses.map {
            ICAddressDropDownItem(it, it.firstLine, false)
          }.toMutableList().apply { add(addNewAddressLine) }
          val adapter = ICAddressDropDownAdapter(rootView.context, items)
          dropDownViewComponent.render(ICDropDownModel(toSelectedLabel(selectedAddressDropDown), adapter))
        }

        // Only shows the form; hiding happens only through a dropdown selection of a saved
        // address.
        if (content.addresses.isEmpty() || selectedAddressDropDown.isAddNew) {
          addressScreen.showContent(true)
        }
      })

  private val renderAddress = Renderer<ICCreditCardFormAddressRenderModel> { addressRenderModel ->
    addressScreen.apply {
      val data = addressRenderModel.formData.addressZipData

      val delegate = zipCodePresenter.delegate
      // The new validator replaces the old one before the text is set again below.
      delegate.validator = data.validator
      if (delegate.isViewAttached()) {
        // re-apply the current text so it is validated again
        delegate.view.editText.setText(delegate.view.editText.text)
      }

      val inputInfo = data.inputInfo
      // Filters and input type are reset only when inputInfo changes. Setting filters replaces
      // every existing filter with a single length limit.
      if (zipCodeEditView.inputInfo != inputInfo) {
        zipCodeEditView.zipCodeEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(inputInfo.maxLength))
        zipCodeEditView.zipCodeEdit.inputType = inputInfo.inputType
      }
      zipCodeEditView.inputInfo = inputInfo
      zipCodeInputLayout.hint = data.zipFieldHint

      if (addressRenderModel.isAutoCompleteEnabled) {
        // A new adapter is built on each render while autocomplete is enabled.
        val autocompleteAdapter = ICAddressAutoCompleteAdapter(activity, addressRenderModel.formData.autoCompleteHandler)
        streetAddressEdit.setAdapter(autocompleteAdapter)
        streetAddressEdit.setOnItemClickListener { _, _, position, _ ->
          addressRenderModel.onAutoCompletePredictionSelected(autocompleteAdapter.resultList[position]!!)
          ILKeyboardUtils.hideKeyboard(activity)
          streetAddressEdit.clearFocus()
        }
      }

      // The cursor moves to the end only when the zip text was changed, so unchanged input keeps
      // its caret.
      if (ICTextViews.setTextOnlyIfChanged(zipCodeEditView.zipCodeEdit, addressRenderModel.zipCode)) {
        val zipCodeEdit = zipCodeEditView.zipCodeEdit
        zipCodeEdit.setSelection(zipCodeEdit.text.length)
      }
      cityView.setText(addressRenderModel.locality)
    }
  }

  override val render: Renderer<ICAddCreditCardRenderModel> = Renderer { renderModel ->
    this.renderModel = renderModel
    val addressRenderModel = renderModel.addressComponentRenderModel
    // Address progress overrides the model's lce, e.g. loading is shown even if lce holds content.
    val uct = if (addressRenderModel?.showProgress == true) UCT.loading() else renderModel.lce
    renderLce.invoke(uct)

    // Without an address component, the address fields keep their last state.
    if (addressRenderModel != null) {
      renderAddress.invoke(addressRenderModel)
    }
  }

  init {
    dropDownView.setBackgroundResource(R.color.ic__backdrop)
    dropDownViewComponent.setListener(object : ICDropDownViewComponent.Listener {
      override fun onDropDownItemSelected(model: ICDropDownModel, itemValue: Any?) {
        // The cast throws if the dropdown yields anything other than an address item.
        val value = itemValue as ICAddressDropDownItem
        selectedAddressDropDownItem = value
        // A saved address hides the form; the new-address entry shows it and focuses the street
        // field.
        addressScreen.showContent(value.isAddNew)
        if (value.isAddNew) {
          addressScreen.streetAddressView.requestFocus()
          ILKeyboardUtils.showKeyboard(addressScreen.streetAddressEdit)
        }
        // Reuses the current adapter and changes only the label.
        dropDownViewComponent.render(ICDropDownModel(toSelectedLabel(value), model.adapter))
        dropDownView.accessibilityFocus()
        renderModel?.onDropDownItemSelected?.invoke(value)
      }
    })
    // Initial label shown until the first content render or selection replaces it.
    dropDownViewComponent.selectedLabel = rootView.context.getString(com.instacart.client.api.R.string.ic__checkout_text_use_existing_address)

    creditCardScreen.onCreditCardFormValidityChanged = {
      renderModel?.onCreditCardFormValidityChanged?.invoke(it)
    }

    addressScreen.listener = {
      renderModel?.onAddressFormValidityChanged?.invoke(it)
    }

    // keep the content above the system window bottom inset
    WindowInsetProvider.onInsetChanged(rootView) { insets: WindowInsetsCompat ->
      rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, insets.systemWindowInsetBottom)
    }
  }

  private fun toSelectedLabel(selectedAddress: ICAddressDropDownItem): String {
    return if (selectedAddress.isAddNew) {
      rootView.context.getString(R.string.ic__checkout_text_new_address)
    } else {
      // Both callers assign the field just before this call, so the label matches the passed item;
      // an item with no address gives an empty string.
      selectedAddressDropDownItem?.address?.firstLine ?: ""
    }
  }
}
