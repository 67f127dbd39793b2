package com.instacart.client.location.current

import android.content.Context
import com.instacart.client.core.openAppSettings

/**
 * Opens this app's page in the system settings.
 */
class ICOpenAppSettingsUseCase(val context: Context) {
    fun openSettings() {
        context.openAppSettings()
    }
}
