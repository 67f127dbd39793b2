/*
 * Effects the reorder screen can emit; UpdateSettings pairs the user-settings payload with its
 * analytics bundle.
 */
package com.instacart.client.reorder

import com.instacart.client.api.action.ICUpdateUserSettingsData
import com.instacart.client.containers.analytics.ICAnalyticsBundle

sealed class ICReorderEffect {
    data class UpdateSettings(val analytics: ICAnalyticsBundle, val data: ICUpdateUserSettingsData) : ICReorderEffect()
}
