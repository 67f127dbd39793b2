/*
 * Exposes the address management layout to the formula framework by delegating to the use case,
 * with the input as cache key. The cast in observable succeeds only when the injected use case is
 * an ICAddressManagementUseCaseImpl.
 */
package com.instacart.client.address.graphql

import com.instacart.formula.delegates.UCTFormula
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICAddressManagementLayoutFormulaImpl(
    val useCase: ICAddressManagementUseCase
) : UCTFormula<String, AddressManagementLayoutQuery.AddressManagement>(), ICAddressManagementLayoutFormula {

    override fun observable(input: String): Observable<UCT<AddressManagementLayoutQuery.AddressManagement>> {
        return (useCase as ICAddressManagementUseCaseImpl).fetchAddressManagementLayout(input)
    }
}
