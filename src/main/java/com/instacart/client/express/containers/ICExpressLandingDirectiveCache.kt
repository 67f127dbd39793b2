/*
 * Holds container modal state for each screen: stats persisted in the `container_modal.prefs`
 * storage, and an in-memory map of shown flags.
 */
package com.instacart.client.express.containers

import android.content.Context
import androidx.collection.ArrayMap
import com.instacart.client.account.ICAccountService
import com.instacart.client.core.features.popup.ICModalStatsStorage

class ICExpressLandingDirectiveCache(
    application: Context,
    val accountService: ICAccountService
) {
    val containerStats = ICModalStatsStorage(application, "container_modal.prefs")
    val containerShown = ArrayMap<String, Boolean>()

    /**
     * Keys are scoped to the account's user id; for example, screen home and user id 42 give
     * `home_42`.
     */
    fun getKey(screenName: String) = "${screenName}_${accountService.getUserId()}"
}
