/*
 * Wraps the save-address use case as a keyed stream, so the formula can run a save for the given
 * input and receive each UCT event it produces.
 */
package com.instacart.client.address.details

import com.instacart.client.address.graphql.ICSaveAddressInput
import com.instacart.client.address.graphql.ICSaveAddressResponse
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

internal class ICAddressDetailsSaveAddressStream(
    private val key: Any?,
    private val formula: ICAddressDetailsFormula,
    private val input: ICSaveAddressInput
) : RxStream<UCT<ICSaveAddressResponse>> {

    /**
     * The caller supplies the key and sees every UCT value saveAddress emits, with no filtering.
     */
    override fun key(): Any? = key

    override fun observable(): Observable<UCT<ICSaveAddressResponse>> {
        return formula.saveAddressUseCase.saveAddress(input)
    }
}
