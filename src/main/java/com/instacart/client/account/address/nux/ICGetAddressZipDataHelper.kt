package com.instacart.client.account.address.nux

import com.instacart.client.api.country.ICCountry
import com.instacart.client.core.views.validation.ICValidatorWithMessages
import com.instacart.client.core.views.validation.ICZipCodeValidator
import com.instacart.client.country.ICCountryTextHelper
import com.instacart.client.zipcode.ui.ICZipFieldInputInfo

/**
 * The zip field of the address form for a country: its validator, input info and hint.
 */
class ICGetAddressZipDataHelper(
    private val countryTextHelper: ICCountryTextHelper
) {
    fun addressZipData(country: ICCountry): ICAddressZipData =
        ICAddressZipData(
            validator = ICValidatorWithMessages(ICZipCodeValidator.create(country.postalCodePatterns), null),
            inputInfo = ICZipFieldInputInfo.createFromCountry(country),
            zipFieldHint = countryTextHelper.getGeneralZipHint(country)
        )
}
