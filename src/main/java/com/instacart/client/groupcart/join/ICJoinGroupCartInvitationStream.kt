/*
 * Fetches the cart named by the input's cartId and token and maps each result into an invitation
 * event. The formula declares it only after configuration loads, and
 * ICJoinGroupCartInvitationTransition consumes its events.
 */
package com.instacart.client.groupcart.join

import com.instacart.client.api.cart.v3.ICFetchCartParams
import com.instacart.client.groupcart.model.ICGroupCartInvitation
import com.instacart.client.groupcart.network.ICGroupCartInvitationMapper
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICJoinGroupCartInvitationStream(
    private val builder: StreamBuilder<ICJoinGroupCartFormula.Input, ICJoinGroupCartFormula.State>,
    private val formula: ICJoinGroupCartFormula
) : RxStream<UCT<ICGroupCartInvitation>> {
    /**
     * A constant key keeps one subscription for as long as the stream stays declared, so later
     * input changes do not trigger a refetch.
     */
    override fun key() = Unit

    override fun observable(): Observable<UCT<ICGroupCartInvitation>> {
        // Input is read once, when the stream is subscribed.
        val input = builder.input
        val params = ICFetchCartParams(input.cartId, input.token)
        val useCase = formula.joinCartUseCase
        return useCase.fetchCartV3UseCase.fetchCart(params).map(ICGroupCartInvitationMapper(useCase))
    }
}
