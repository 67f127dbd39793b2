/*
 * Groups what the address form needs: an autocomplete prediction use case, the current country,
 * and optional zip field settings.
 */
package com.instacart.client.account.address.nux

import com.instacart.client.google.autocomplete.ICAutoCompletePredictionUseCase
import com.instacart.client.api.country.ICCountry

data class ICAddressFormData(
    val autoCompleteHandler: ICAutoCompletePredictionUseCase,
    val currentCountry: ICCountry?,
    val addressZipData: ICAddressZipData?
) {

}
