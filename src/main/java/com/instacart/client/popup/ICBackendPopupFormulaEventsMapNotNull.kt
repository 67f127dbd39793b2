/*
 * Turns a user bundle and the list of active backend popups into at most one popup event. The pair
 * function attaches a fixed bundle to each emitted list. The events function then checks the local
 * after-bad-rating popup first and, only if it is inactive, takes the first eligible backend
 * popup. It emits that event, or completes empty, and reads per-user popup state only through the
 * formula's popup service.
 */
package com.instacart.client.popup

import com.instacart.client.api.popup.ICLocalImage
import com.instacart.client.api.popup.ICPopupModel
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.core.features.popup.ICPopupService
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ICBackendPopupFormulaPairWithBundle(
    private val bundle: ICV3Bundle
) : Function<List<ICPopupModel>, Pair<ICV3Bundle, List<ICPopupModel>>> {

    /**
     * Every list is paired with the same bundle given at construction, so a different bundle needs
     * a new instance.
     */
    override fun apply(models: List<ICPopupModel>): Pair<ICV3Bundle, List<ICPopupModel>> {
        return Pair(bundle, models)
    }
}

class ICBackendPopupFormulaEventsMapNotNull(
    private val formula: ICBackendPopupFormula
) : Function<Pair<ICV3Bundle, List<ICPopupModel>>, ObservableSource<ICBackendPopupFormula.PopupEvent>> {

    override fun apply(t: Pair<ICV3Bundle, List<ICPopupModel>>): ObservableSource<ICBackendPopupFormula.PopupEvent> {
        val (bundle, activePopups) = t
        // This id keys every active-popup and view-count check below.
        val userId = bundle.currentUser.id

        // This is checked before the backend list, so while it is active it wins over any eligible
        // backend popup. It is built from local string and drawable resources and has a single
        // Close action with no deeplink.
        return if (formula.popupService.isPersistentPopupActive(userId, ICPopupService.PersistentPopup.AFTER_BAD_RATING.id)) {
            // bad rating popup event
            ICBackendPopupFormula.PopupEvent(
                userId = userId,
                popup = ICPopupModel(
                    id = ICPopupService.PersistentPopup.AFTER_BAD_RATING.id,
                    isPersistent = true,
                    title = formula.context.getString(R.string.ic__rate_text_orderissuetitle),
                    message = formula.context.getString(R.string.ic__rate_text_orderissuedescription),
                    type = ICPopupService.PersistentPopup.AFTER_BAD_RATING.id,
                    actions = ICPopupModel.Actions(
                        mainAction = ICPopupModel.Action(
                            title = "Close"
                        )
                    ),
                    localImage = ICLocalImage(
                        resId = R.drawable.ic__core_ic_didnt_go_as_planned,
                        width = 300,
                        height = 200
                    )
                )
            )
        } else {
            // List order sets priority. For [A non-persistent, already shown this session; B
            // persistent and active], A fails shouldShow and B is picked. An empty list gives
            // null.
            val popup = activePopups.firstOrNull { popup ->
                if (popup.isPersistent) {
                    // Persistent popups skip view-count and session checks and depend only on the
                    // service's active flag for this user and id.
                    formula.popupService.isPersistentPopupActive(userId, popup.id)
                } else {
                    // Show only if max view count not reached and the same popup hasn't been shown in the current app session
                    formula.popupService.shouldShow(userId, popup)
                }
            }
            if (popup != null) {
                ICBackendPopupFormula.PopupEvent(
                    userId = userId,
                    popup = popup
                )
            } else {
                // A null result falls through to the let below and becomes Observable.empty(), so
                // no item is emitted; RxJava does not allow null items.
                null
            }
        }?.let { Observable.just(it) } ?: Observable.empty()
    }
}
