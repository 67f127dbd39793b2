/*
 * Records that the express cash back placement was seen: each intent saves a seen setting to the
 * server, and the returned stream emits nothing.
 */
package com.instacart.client.checkout.v3.expresscashback

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.api.v2.ICSaveSettingsResponse
import com.instacart.client.checkout.v3.ICCheckoutIntent
import io.reactivex.rxjava3.core.Observable

class ICCheckoutViewExpressCashBackPlacementUseCase(private val apiServer: ICApiServer) {
    fun createReducers(
        intents: Observable<ICCheckoutIntent.ViewExpressCashBackPlacement>
    ): Observable<*> {
        // switchMap drops an unfinished save when a newer intent arrives, and errors become empty
        // so the intent stream keeps running.
        return intents
            .switchMap { intent ->
                apiServer.createRequest(ICInstacartV2Api::class) {
                    saveSettingsSingle(mapOf("express_cash_back_placement_seen" to true))
                }.toObservable().onErrorResumeWith(Observable.empty<ICSaveSettingsResponse>())
            }
            .flatMap { Observable.empty<Unit>() }
    }
}
