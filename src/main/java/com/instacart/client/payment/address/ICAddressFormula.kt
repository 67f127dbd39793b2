/*
 * Builds the address part of the credit-card form and fills in its zip code and locality from a
 * chosen autocomplete prediction. Form data from the use-case stream is copied into state, and
 * output stays empty until it arrives. Choosing a prediction stores its full text as a pending
 * request and clears the zip code. While a request and a country are both present, a geocoder
 * stream resolves them. It then writes the postal code and locality, or shows a country-specific
 * failure toast, and clears the request either way.
 */
package com.instacart.client.payment.address

import android.location.Address
import arrow.core.Option
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.address.ICAddressFormUseCase
import arrow.core.toOption
import com.instacart.client.api.country.map
import com.instacart.client.country.ICCountryTextHelper
import com.instacart.client.geo.ICRxGeocoder
import com.instacart.client.payment.ICCreditCardFormAddressRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream

class ICAddressFormula(
  val addressFormUseCase: ICAddressFormUseCase,
  val accessibilityManager: ICAccessibilityManager,
  val rxGeocoder: ICRxGeocoder,
  val countryTextHelper: ICCountryTextHelper,
  val toastManager: ICToastManager
) : Formula<ICAddressFormula.Input, ICAddressState, Option<ICCreditCardFormAddressRenderModel>>() {

  class Input

  override fun initialState(input: Input): ICAddressState {
    return ICAddressState()
  }

  override fun Snapshot<Input, ICAddressState>.evaluate(): Evaluation<Option<ICCreditCardFormAddressRenderModel>> {
    val snapshot = this
    val addressFormData = snapshot.state.formData
    return Evaluation(
        output = addressFormData.toOption().map { formData ->
          ICCreditCardFormAddressRenderModel(
              formData = formData,
              zipCode = snapshot.state.zipCode,
              locality = snapshot.state.locality,
              isLoadingZipCode = snapshot.state.isLoadingAddress,
              sendAccessibilityAnnouncements = accessibilityManager.isSpokenFeedbackEnabled(),
              onGoogleAddressSelected = snapshot.context.eventCallback { description: AutocompletePrediction ->
                transition(
                    state.copy(
                        addressAutocompleteRequest = description.getFullText(null).toString(),
                        zipCode = ""
                    )
                )
              }
          )
        },
        updates = snapshot.context.updates {
          // Both are read at evaluation time, so a lookup can only start once form data with a
          // current country has loaded.
          val country = addressFormData?.currentCountry
          val addressAutocompleteRequest = state.addressAutocompleteRequest

          events(
              RxStream.fromObservable {
                addressFormUseCase.addressFormData()
              }
          ) { addressFormData ->
            transition(
                state.copy(formData = addressFormData)
            )
          }

          // Resolve zip code and locality for the selected autocomplete prediction
          if (addressAutocompleteRequest != null && country != null) {
            events(
                RxStream.fromObservable(key = addressAutocompleteRequest) {
                  rxGeocoder.loadSingleAddress(addressAutocompleteRequest)
                }
            ) { address: Option<Address> ->
              val newState = state.copy(addressAutocompleteRequest = null)
              val firstResult = address.orNull()
              // Missing postal code or locality fields become empty strings rather than keeping
              // older values.
              if (firstResult != null) {
                transition(
                    newState.copy(
                        zipCode = firstResult.postalCode ?: "",
                        locality = firstResult.locality ?: ""
                    )
                )
              } else {
                // The toast runs as an effect of this transition, after the cleared request is in
                // state.
                transition(newState) {
                  val res = country.map(
                      R.string.ic__ca_zipcode_resolution_failed,
                      R.string.ic__us_zipcode_resolution_failed,
                      R.string.ic__au_zipcode_resolution_failed,
                  )
                  toastManager.showToast(countryTextHelper.context.getString(res))
                }
              }
            }
          }
        }
    )
  }
}
