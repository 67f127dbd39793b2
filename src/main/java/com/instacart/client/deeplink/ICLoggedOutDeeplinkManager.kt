package com.instacart.client.deeplink

import android.net.Uri

/**
 * Holds a pending deeplink in memory until it is cleared or overwritten.
 */
class ICLoggedOutDeeplinkManager : ICLoggedOutDeeplinkStore {
    /**
     * Lives only in memory, so the deeplink is lost when the process ends.
     */
    private var pendingDeeplink: Uri? = null

    /**
     * Passing null acts the same as clearDeeplink.
     */
    override fun savePendingDeeplink(pendingDeeplink: Uri?) {
        this.pendingDeeplink = pendingDeeplink
    }

    override fun getDeeplink(): Uri? {
        return pendingDeeplink
    }

    override fun clearDeeplink() {
        pendingDeeplink = null
    }
}
