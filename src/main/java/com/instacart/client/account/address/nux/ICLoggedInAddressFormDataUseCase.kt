/*
 * Turns each logged-in app configuration emitted by the user bundle manager into an
 * ICAddressFormData for that configuration's current country.
 */
package com.instacart.client.account.address.nux

import com.instacart.client.address.ICAddressFormUseCase
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory
import io.reactivex.rxjava3.core.Observable

class ICLoggedInAddressFormDataUseCase(
    private val userBundleManager: ICUserBundleManager,
    private val getAddressZipDataHelper: ICGetAddressZipDataHelper?,
    private val autoCompleteHandlerFactory: ICAutoCompleteHandlerFactory
) : ICAddressFormUseCase {

    override fun addressFormData(): Observable<ICAddressFormData> =
        userBundleManager.loggedInAppConfigurationStream().map {
            val country = it.countryInfo.currentCountry
            // The autocomplete handler is created from the country's alpha2 code. The zip data is
            // null when no zip data helper was supplied.
            ICAddressFormData(
                autoCompleteHandler = autoCompleteHandlerFactory.create(country.alpha2),
                currentCountry = country,
                addressZipData = getAddressZipDataHelper?.addressZipData(country)
            )
        }
}
