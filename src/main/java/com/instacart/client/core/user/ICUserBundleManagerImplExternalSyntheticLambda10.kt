/*
 * Implements an RxJava Function that carries two captured objects, `f$0` and `f$1`, and uses the
 * classId set by the chosen constructor to pick a branch. Branch 0 builds a fetch-event reducer
 * from the impl's reducers and the captured Function0. Branch 1 passes both captured objects and a
 * Unit input to a payments-repo helper. Branch 2 maps the captured Observable with a function that
 * holds the country found for the incoming bundle.
 */
package com.instacart.client.core.user

import com.instacart.client.api.checkout.v3.ICPaymentMethodFilter
import com.instacart.client.api.checkout.v3.ICPaymentsRepoImpl
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.checkout.v3.address.ICCheckoutAddressEditorUseCase
import com.instacart.client.permission.`ICPromptForLocationUseCase$$ExternalSyntheticLambda1`
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class `ICUserBundleManagerImpl$$ExternalSyntheticLambda10` : Function<Any, Any> {
    @JvmField val classId: Int
    @JvmField val `f$0`: Any
    @JvmField val `f$1`: Any

    // The id set by the constructor picks which of the shared lambda bodies runs.
    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any): Any {
        return when (classId) {
            0 -> {
                val reducers = (`f$0` as ICUserBundleManagerImpl).reducers
                `ICUserBundleReducers$onFetchEvent$$inlined$withoutEffects$1`(reducers, obj as ICBundleEvent, reducers, `f$1` as Function0<Unit>)
            }
            // obj must be Unit; any other input throws ClassCastException before the helper runs.
            1 -> ICPaymentsRepoImpl.`$r8$lambda$ZrLVv9YDxrdK1KuwjkNDgFYD3oE`(`f$0` as ICPaymentsRepoImpl, `f$1` as ICPaymentMethodFilter, obj as Unit)
            else -> {
                val iccaeuc = `f$0` as ICCheckoutAddressEditorUseCase
                val bundle = obj as ICV3Bundle
                // findCurrentCountry runs once, when apply receives the bundle, not once for each
                // emission of the captured Observable.
                ObservableMap(`f$1` as Observable<Any>, `ICPromptForLocationUseCase$$ExternalSyntheticLambda1`(iccaeuc, iccaeuc.countryService.findCurrentCountry(bundle.countries), bundle))
            }
        }
    }

    constructor(impl: ICPaymentsRepoImpl, filter: ICPaymentMethodFilter) {
        classId = 1
        `f$0` = impl
        `f$1` = filter
    }

    constructor(iccaeuc: ICCheckoutAddressEditorUseCase, observable: Observable<*>) {
        classId = 2
        `f$0` = iccaeuc
        `f$1` = observable
    }

    constructor(impl: ICUserBundleManagerImpl, function: Function0<*>) {
        classId = 0
        `f$0` = impl
        `f$1` = function
    }
}
