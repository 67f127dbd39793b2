/*
 * Turns backend popups into dialog render models for the main screen. The popup formula receives
 * callbacks into the main router and effect relay. No dialog shows until that formula emits.
 */
package com.instacart.client.main.dialog

import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.popup.ICBackendPopupFormula
import com.instacart.client.popup.observable
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.ObservableFormula
import io.reactivex.rxjava3.core.Observable

class ICBackendPopupIntegration(
    private val backendPopupFormula: ICBackendPopupFormula,
    private val mainRouter: ICMainRouter,
    private val effectRelay: ICMainEffectRelay,
) : ObservableFormula<Unit, ICDialogRenderModel<*>>() {
    /**
     * Nothing is shown before the popup formula's first emission.
     */
    override fun initialValue(input: Unit): ICDialogRenderModel<*> {
        return ICDialogRenderModel.None
    }

    override fun observable(input: Unit): Observable<ICDialogRenderModel<*>> {
        // Bound method references route each popup URL to the router and each deeplink to the
        // relay instance held by this integration.
        val callbacks = ICBackendPopupFormula.Input(
            mainRouter::openUrl,
            effectRelay::onDeeplinkReceived
        )

        return backendPopupFormula.observable(callbacks)
    }
}
