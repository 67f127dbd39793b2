/*
 * Puts four unrelated one-argument functions into one Function class. Each constructor stores an
 * owner, an argument and a fixed classId, and apply casts those fields back and picks its case by
 * classId. The cases are a reducer update for the bundle manager, a payments result mapper, an
 * address-editor stream built from a bundle, and a delivery-total query.
 */
package com.instacart.client.core.user

import com.instacart.client.account.payments.model.ICCreateCreditCardParams
import com.instacart.client.api.checkout.v3.ICPaymentsRepoImpl
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.checkout.v3.address.ICCheckoutAddressEditorUseCase
import com.instacart.client.checkout.v3.address.ICCheckoutAddressEditorUseCaseLambda1
import com.instacart.client.checkout.v3.address.ICCheckoutAddressEditorUseCaseLambda2
import com.instacart.client.checkout.v3.address.ICCheckoutAddressEditorUseCaseLambda3
import com.instacart.client.core.views.validation.ICZipCodeValidator
import com.instacart.client.orderstatus.DeliveryTotalQuery
import com.instacart.client.orderstatus.totals.ICTotalsUseCase
import com.instacart.client.ordersuccess.ICOrderSuccessSendRequestUseCaseLambda1
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableConcatMapEager
import io.reactivex.rxjava3.internal.util.ErrorMode

class ICUserBundleManagerImplLambda9 : Function<Any, Any> {
    // Selects which of the merged lambda bodies runs in apply.
    val classId: Int
    /**
     * Receiver for the selected case, whose concrete type depends on which constructor ran.
     */
    val owner: Any
    val argument: Any

    constructor(impl: ICPaymentsRepoImpl, params: ICCreateCreditCardParams) {
        classId = 1
        owner = impl
        argument = params
    }

    constructor(useCase: ICCheckoutAddressEditorUseCase, observable: Observable<Any>) {
        classId = 2
        owner = useCase
        argument = observable
    }

    constructor(impl: ICUserBundleManagerImpl, function: Function0<Unit>) {
        classId = 0
        owner = impl
        argument = function
    }

    constructor(useCase: ICTotalsUseCase, query: DeliveryTotalQuery) {
        classId = 3
        owner = useCase
        argument = query
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any): Any {
        // The input obj is also cast for each case, so passing the wrong type for the chosen case
        // throws ClassCastException.
        when (classId) {
            0 -> {
                val impl = owner as ICUserBundleManagerImpl
                val function = argument as Function0<Unit>
                val event = obj as ICBundleEvent
                val reducers = impl.reducers
                return ICUserBundleReducersOnUpdateEventWithoutEffects1(reducers, event, reducers, function)
            }
            1 -> return ICPaymentsRepoImpl.mapCreateCreditCardResult(
                owner as ICPaymentsRepoImpl,
                argument as ICCreateCreditCardParams,
                obj as UCT<*>
            )
            2 -> {
                val useCase = owner as ICCheckoutAddressEditorUseCase
                val stateStream = argument as Observable<Any>
                val bundle = obj as ICV3Bundle
                // The country is looked up from the bundle's country list, and it drives both the
                // zip code validator and the autocomplete handler built next.
                val country = useCase.countryService.findCurrentCountry(bundle.countries)
                val validator = ICZipCodeValidator.create(country.postalCodePatterns)
                val autoCompleteHandler = useCase.autoCompleteFactory.create(country.alpha2)
                val distinctStream = stateStream.distinctUntilChanged(ICCheckoutAddressEditorUseCaseLambda2.INSTANCE)
                val mapper = ICOrderSuccessSendRequestUseCaseLambda1(useCase, autoCompleteHandler)
                val bufferSize = Flowable.bufferSize()
                // These checks throw IllegalArgumentException on a value that is not positive,
                // before the eager concat map operator is built.
                ObjectHelper.verifyPositive(Int.MAX_VALUE, "maxConcurrency")
                ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                // Merges two branches over the same state stream. One maps each distinct state
                // eagerly with unbounded concurrency, keeps the outputs in source order and fails
                // at once on an error. The other switches to the latest distinct state and drops
                // the previous inner stream.
                return Observable.merge(
                    ObservableConcatMapEager<Any, Any>(distinctStream, mapper, ErrorMode.IMMEDIATE, Int.MAX_VALUE, bufferSize),
                    stateStream.distinctUntilChanged(ICCheckoutAddressEditorUseCaseLambda3.INSTANCE)
                        .switchMap(ICCheckoutAddressEditorUseCaseLambda1(useCase, validator))
                )
            }
            else -> return ICTotalsUseCase.queryDeliveryTotal(
                owner as ICTotalsUseCase,
                argument as DeliveryTotalQuery,
                obj as String
            )
        }
    }
}
