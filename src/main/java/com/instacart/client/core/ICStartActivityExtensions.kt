/*
 * Context helpers that launch maps, a generic geo view, or the app's system settings page, each
 * started through a wrapper that turns launch exceptions into a false result.
 */
package com.instacart.client.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.instacart.client.logging.ICLog

fun Context.openMaps(address: String, mapsUrl: String, errorMessage: String) {
    val mapsIntent = createGenericViewIntent(address).apply {
        setPackage("com.google.android.apps.maps")
    }
    val fallbackIntent = createGenericViewIntent(address)
    // Tries the Google Maps app only when it resolves, then any geo handler, then the web URL; the
    // || chain stops at the first launch that succeeds.
    val mapsDestinationOpened =
            (mapsIntent.resolveActivity(packageManager) != null && startActivitySafe(mapsIntent)) ||
                    startActivitySafe(fallbackIntent) ||
                    openWebPage(mapsUrl, emptyMap(), true)

    if (!mapsDestinationOpened) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }
}

internal fun Context.startActivitySafe(intent: Intent): Boolean =
        try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            ICLog.i(e)
            false
        }

fun createGenericViewIntent(address: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(address)}")).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

fun Context.openAppSettings(): Boolean {
    val intent = Intent().apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
    }
    return startActivitySafe(intent)
}
