/*
 * Keeps one random device identifier in its own preferences file, generating and saving it the
 * first time it is asked for.
 */
package com.instacart.client.api

import android.content.Context
import com.instacart.client.core.randomUUID
import com.instacart.client.persistence.ICSharedPreferencesWrapper

class ICDeviceTokenStore(context: Context) {
    private val prefs = ICSharedPreferencesWrapper(context, "device-uuid-token")

    fun getOrCreateToken(): String {
        // A null read means nothing is stored yet.
        return prefs.getString(DEVICE_UUID, null) ?: randomUUID().also {
            prefs.putString(DEVICE_UUID, it)
        }
    }

    companion object {
        private const val DEVICE_UUID = "device_uuid"
    }
}
