/*
 * Implements an RxJava Function that keeps one captured object in `f$0` and a classId fixed by the
 * constructor used. Every branch casts `f$0` back to that constructor's type, and where a branch
 * uses the input it casts that too, so a mismatched value throws ClassCastException. Branches 0
 * and 2 wrap an existing stream in an ObservableMap whose mapping function holds the input. The
 * other branches return a relay, start an order-history fetch or build a reducer object.
 */
package com.instacart.client.core.user

import com.instacart.client.api.retailer.ICLocationSearchResult
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.browse.containers.ICBrowseContainerStateGeneratedReducers
import com.instacart.client.browse.containers.`ICBrowseContainerStateGeneratedReducers$onContainerHeaderChanged$$inlined$withoutEffects$1`
import com.instacart.client.browse.containers.header.ICContainerHeaderRenderModel
import com.instacart.client.checkout.v2.deliveryoption.ICDeliveryOptionPresenter
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayService
import com.instacart.client.orderhistory.ICOrderHistoryFormula
import com.instacart.client.storechooser.pickup.ICStoreChooserReducers
import com.instacart.client.storechooser.pickup.`ICStoreChooserReducers$onSearchParamsReceived$$inlined$onlyEffects$1`
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class `ICUserBundleManagerImpl$$ExternalSyntheticLambda1` : Function<Any, Any> {
    @JvmField val classId: Int
    @JvmField val `f$0`: Any

    // The id set by the constructor picks which of the shared lambda bodies runs.
    override fun apply(obj: Any): Any {
        return when (classId) {
            // Maps each emission of the impl's inputRelay through a function that holds this
            // call's ICV3Bundle.
            0 -> ObservableMap((`f$0` as ICUserBundleManagerImpl).inputRelay, `ICUserBundleManagerImpl$$ExternalSyntheticLambda0`(obj as ICV3Bundle))
            1 -> `ICBrowseContainerStateGeneratedReducers$onContainerHeaderChanged$$inlined$withoutEffects$1`(`f$0` as ICBrowseContainerStateGeneratedReducers, obj as ICContainerHeaderRenderModel)
            2 -> ObservableMap((`f$0` as ICDeliveryOptionPresenter).userBundleManager.loggedInAppConfigurationStream(), `ICUserBundleManagerImpl$$ExternalSyntheticLambda2`(obj as UCE<*, *>))
            // Ignores obj and returns the same relay for every input.
            3 -> (`f$0` as ICGooglePayService).payWithGoogleResultRelay
            // Ignores obj and passes null, whereas classId 5 of Lambda2 passes the incoming
            // String.
            4 -> (`f$0` as ICOrderHistoryFormula).fetchUseCase.fetchOrderHistory(null)
            else -> `ICStoreChooserReducers$onSearchParamsReceived$$inlined$onlyEffects$1`(`f$0` as ICStoreChooserReducers, obj as ICLocationSearchResult)
        }
    }

    constructor(reducers: ICBrowseContainerStateGeneratedReducers) {
        classId = 1
        `f$0` = reducers
    }

    constructor(presenter: ICDeliveryOptionPresenter) {
        classId = 2
        `f$0` = presenter
    }

    constructor(service: ICGooglePayService) {
        classId = 3
        `f$0` = service
    }

    constructor(impl: ICUserBundleManagerImpl) {
        classId = 0
        `f$0` = impl
    }

    constructor(formula: ICOrderHistoryFormula) {
        classId = 4
        `f$0` = formula
    }

    constructor(reducers: ICStoreChooserReducers) {
        classId = 5
        `f$0` = reducers
    }
}
