package com.instacart.client.payment

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.account.address.nux.ICAddressFormData

/**
 * The billing address part of the credit card form: the form data with the zip code and locality
 * resolved from a chosen autocomplete prediction.
 */
data class ICCreditCardFormAddressRenderModel(
    val formData: ICAddressFormData,
    val zipCode: String,
    val locality: String,
    val isLoadingZipCode: Boolean,
    val sendAccessibilityAnnouncements: Boolean,
    val onGoogleAddressSelected: (AutocompletePrediction) -> Unit,
)
