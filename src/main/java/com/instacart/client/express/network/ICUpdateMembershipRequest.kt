/*
 * Runs a subscription update. execute builds the PUT call from actionData, turns it into an
 * Observable wrapped with the old instrumentation, registers it on the base request with the
 * server, and then lets the base class run it. actionData must be set before execute, or the
 * lateinit access throws.
 */
package com.instacart.client.express.network

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.express.actions.ICUpdateMembershipData
import com.instacart.client.api.network.ICRxNetworkRequest
import com.instacart.client.core.rx.ICRxOldInstrumentationUtil
import io.reactivex.rxjava3.core.Observable

class ICUpdateMembershipRequest(
    val server: ICInstacartApiServer
) : ICRxNetworkRequest<ICUpdateMembershipResponse>() {

    lateinit var actionData: ICUpdateMembershipData

    override fun execute() {
        val observable: Observable<ICUpdateMembershipResponse> = server
            .apiFactory(ICExpressV3Api::class.java)
            .updateMembership(actionData.subscriptionId, actionData.requestParams)
            .toObservable()
        setObservable(server, ICRxOldInstrumentationUtil.oldInstrumentation(observable))
        super.execute()
    }
}
