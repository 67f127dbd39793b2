package com.instacart.client.auth.core

import com.instacart.client.ICAppInfo
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.loggedout.ICLoggedOutFlowInfoUseCase
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Adds the auth layout's V4 switch to the logged-out flow info. A layout that fails to load keeps
 * the legacy flow.
 */
class ICExtendedLoggedOutFlowInfoUseCase(
    private val loggedOutFlowInfoUseCase: ICLoggedOutFlowInfoUseCase,
    private val authLayoutFormula: ICAuthLayoutFormula,
    private val appInfo: ICAppInfo
) {
    fun latestFlowInfoEvents(): Observable<UCT<ICExtendedLoggedOutFlowInfo>> {
        val authV4Enabled = authLayoutFormula.toObservable()
            .filter { it.event !is Type.Loading<*> }
            .map { it.value?.config?.isAuthV4Enabled == true }
            .take(1)
        return loggedOutFlowInfoUseCase.latestFlowInfoEvents()
            .switchMap { event ->
                when (val type = event.asLceType()) {
                    is Type.Content -> authV4Enabled.map<UCT<ICExtendedLoggedOutFlowInfo>> { Type.Content(ICExtendedLoggedOutFlowInfo(type.value, it)) }
                    is Type.Loading.UnitType -> Observable.just(type)
                    is Type.Error.ThrowableType -> Observable.just(type)
                    else -> Observable.empty()
                }
            }
    }
}
