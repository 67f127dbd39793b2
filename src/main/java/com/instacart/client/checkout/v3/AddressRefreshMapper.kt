/*
 * Wraps each emitted UCT of address lists in a RefreshAddressesStateResult, together with the
 * address step state and dependency service fixed at construction.
 */
package com.instacart.client.checkout.v3

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

internal class AddressRefreshMapper(
    private val addressesState: ICCheckoutStep.Address,
    private val service: ICCheckoutAsyncDependencyService
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return RefreshAddressesStateResult(
            addresses = t as UCT<List<ICAddress>>,
            oldStates = addressesState,
            dependencies = service
        )
    }
}
