/*
 * Holds the whole address editor form as one immutable value (status flags, Places autocomplete
 * suggestions and the text of each field), so changes are made with the data class copy().
 */
package com.instacart.client.checkout.v3.steps

import com.google.android.libraries.places.api.model.AutocompletePrediction

data class ICAddressEditorState(
    val isLoading: Boolean = false,
    val hasPhoneInput: Boolean = false,
    val requestAutofill: Boolean = false,
    val requestLineOneFocus: Boolean = true,
    val requestLineTwoFocus: Boolean = false,
    val addressOptions: List<AutocompletePrediction> = emptyList(),

    val addressId: String = "",
    val lineOne: String = "",
    val lineTwo: String = "",
    val businessName: String = "",
    val zipCode: String = "",
    val phone: String = "",
    val city: String = "",
    val state: String = "",
    val instructions: String = "",
    val error: String = "",
    val autofillImprovements: Boolean = false
)
