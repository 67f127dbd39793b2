package com.instacart.client.payment

import com.instacart.client.account.ICAddressListUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.pelvora.lce.UCT
import com.pelvora.lce.merge
import io.reactivex.rxjava3.core.Observable

/**
 * Loads the form data: loading or error of either source is passed on, content needs both.
 */
class ICAddCreditCardDataUseCase(
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val addressListUseCase: ICAddressListUseCase,
) {

    fun data(): Observable<UCT<ICAddCreditCardData>> {
        return Observable.combineLatest(
            loggedInConfigurationFormula.observable(),
            addressListUseCase.addresses()
        ) { configuration, addresses ->
            merge(configuration, addresses).map { (config, addressList) ->
                ICAddCreditCardData(
                    addresses = addressList,
                    defaultZipCode = config.currentZipCode.orEmpty()
                )
            }
        }
    }
}
