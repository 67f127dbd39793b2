package com.instacart.client.express.containers

import com.instacart.client.api.express.modules.ICBaseExpressResponse
import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.express.network.ICUpdateMembershipRequest
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICExpressSubscriptionEvents(
    private val schedulers: ICAppSchedulers,
    internal val createSubscriptionUseCase: ICCreateSubscriptionUseCase,
    internal val updateMembershipUseCase: ICUpdateMembershipUseCase
) {
    fun events(): Observable<UCT<ICBaseExpressResponse<out ICRxNetworkRequest<out ICBaseExpressResponse<*>>>>> {
        return Observable.merge<UCT<ICBaseExpressResponse<out ICRxNetworkRequest<out ICBaseExpressResponse<*>>>>>(
            createSubscriptionUseCase.subscriptionRequestStream(),
            updateMembershipUseCase.server.requestStream()
                .ofType(ICUpdateMembershipRequest::class.java)
                .flatMap { updateMembershipUseCase.events(it) }
                .distinctUntilChanged()
        )
            .observeOn(schedulers.main)
    }

    companion object {
        // The input of the membership page whose last action led to a membership request: that
        // page alone tells the request's refusal. The other screens' requests and card choosers clear it.
        @Volatile
        internal var sender: Any? = null
    }
}
