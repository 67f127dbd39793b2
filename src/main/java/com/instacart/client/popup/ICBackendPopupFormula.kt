/*
 * Groups the context, popup service and analytics objects that the popup mapping functions reach
 * through this class, together with the navigation callbacks and the user and popup pair passed
 * between those functions.
 */
package com.instacart.client.popup

import android.content.Context
import com.instacart.client.api.analytics.ICTrackableAnalytics
import com.instacart.client.api.popup.ICPopupModel
import com.instacart.client.core.features.popup.ICPopupAnalytics
import com.instacart.client.core.features.popup.ICPopupService
import com.instacart.client.core.user.ICUserBundleManager

class ICBackendPopupFormula(
    val context: Context,
    val popupService: ICPopupService,
    val trackableAnalytics: ICTrackableAnalytics,
    val popupAnalytics: ICPopupAnalytics,
    val userBundleManager: ICUserBundleManager
) {
    /**
     * Callbacks the handler calls: openUrl gets the popup's link URL, and navigateToDeeplink gets
     * the main action's deeplink after any source_type parameter is added.
     */
    class Input(
        val openUrl: (String) -> Unit,
        val navigateToDeeplink: (String) -> Unit
    )

    data class PopupEvent(val userId: String, val popup: ICPopupModel)
}
