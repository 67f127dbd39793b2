/*
 * Maps a popup event to a shown dialog render model with a listener for link, main-action and
 * dismiss taps. Main-action and dismiss taps are tracked through the formula's analytics, then
 * push ICDialogRenderModel.None into the shared dismissed relay. The onDialogShown callback
 * reports the view to popup analytics and records it with the popup service, so the service's
 * later shouldShow checks can see it.
 */
package com.instacart.client.popup

import android.net.Uri
import com.instacart.client.core.features.popup.ICPopupRenderModel
import com.instacart.client.core.features.popup.ICSimplePopupView
import com.instacart.client.deeplink.withQueryParameter
import com.instacart.client.logging.ICLog
import com.instacart.formula.dialog.ICDialogRenderModel
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.functions.Function

class ICBackendPopupFormulaHandler(
    private val input: ICBackendPopupFormula.Input,
    private val formula: ICBackendPopupFormula,
    private val dismissed: PublishRelay<ICDialogRenderModel<ICPopupRenderModel>>
) : Function<ICBackendPopupFormula.PopupEvent, ICDialogRenderModel<ICPopupRenderModel>> {
    /**
     * Each call creates a new listener and a fresh shown flag, so the once-only guard below holds
     * per returned model, not per popup.
     */
    override fun apply(event: ICBackendPopupFormula.PopupEvent): ICDialogRenderModel<ICPopupRenderModel> {
        val popup = event.popup
        val uiActions = object : ICSimplePopupView.Listener {
            override fun onLinkSelected() {
                input.openUrl(popup.link.url)
            }

            override fun onMainActionSelected() {
                val mainAction = popup.actions.mainAction
                val deeplink = mainAction.deeplink
                // A main action without a deeplink only logs an error. It is not tracked, and
                // nothing is sent to dismissed, so the dialog stays up.
                if (deeplink == null) {
                    ICLog.e("deeplink is null")
                    return
                }
                formula.trackableAnalytics.trackBackendTrackable(mainAction)
                // This check runs after tracking, so such a tap is still tracked but neither
                // navigates nor dismisses.
                if ("instacart://submit_and_refresh_parent" == deeplink) {
                    ICLog.e("Submit and refresh deeplink shouldn't happen")
                    return
                }

                // Forward the popup's source type to the destination, if it has one
                val sourceType = (popup.mergedTrackingParams["source_type"] ?: "").toString()
                val deeplinkWithParam = if (sourceType.isNotEmpty()) {
                    Uri.parse(deeplink).withQueryParameter("source_type", sourceType, false).toString()
                } else {
                    deeplink
                }

                input.navigateToDeeplink(deeplinkWithParam)
                // Dismissal is sent only after navigation has been requested.
                dismissed.accept(ICDialogRenderModel.None)
            }

            override fun onDismissActionSelected() {
                // Unlike the main action, the dismiss action is always tracked, with no null
                // check.
                formula.trackableAnalytics.trackBackendTrackable(popup.actions.dismissAction)
                dismissed.accept(ICDialogRenderModel.None)
            }

        }

        val popupRenderModel = ICPopupRenderModel(popup, uiActions)
        // If onDialogShown fires again for this model, popup analytics is still called each time,
        // but trackPopupShown runs only on the first call.
        var shown = false

        return ICDialogRenderModel.Shown(
            state = popupRenderModel,
            onDialogShown = {
                formula.popupAnalytics.trackPopupViewedIfNotTracked(popup)
                if (!shown) {
                    formula.popupService.trackPopupShown(userId = event.userId, popupId = popup.id)
                }
                shown = true
            },
            onDialogDismissedByUser = { dismissed.accept(ICDialogRenderModel.None) }
        )
    }
}
