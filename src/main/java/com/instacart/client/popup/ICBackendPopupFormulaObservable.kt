package com.instacart.client.popup

import com.instacart.client.core.features.popup.ICPopupRenderModel
import com.instacart.formula.dialog.ICDialogRenderModel
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * The backend popups of the current user as dialogs: for each user bundle the popup service's list
 * is read, the first eligible popup is shown, and closing it emits [ICDialogRenderModel.None].
 */
fun ICBackendPopupFormula.observable(input: ICBackendPopupFormula.Input): Observable<ICDialogRenderModel<*>> {
    val dismissed = PublishRelay.create<ICDialogRenderModel<ICPopupRenderModel>>()
    val popups = userBundleManager.userBundleStream()
        .switchMap { bundle -> popupService.backendPopupStream().toObservable().map(ICBackendPopupFormulaPairWithBundle(bundle)) }
        .switchMap(ICBackendPopupFormulaEventsMapNotNull(this))
        .map(ICBackendPopupFormulaHandler(input, this, dismissed))
    return Observable.merge<ICDialogRenderModel<*>>(popups, dismissed)
}
