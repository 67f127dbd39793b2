package com.instacart.client.deeplink

import android.net.Uri

/**
 * Reading does not consume the deeplink; callers must clear it themselves to avoid handling it
 * twice.
 */
interface ICLoggedOutDeeplinkStore {

    /**
     * Saves the deeplink. If a deeplink is already saved it will be overwritten.
     *
     * @param uri the uri to be saved for the deeplink
     */
    fun savePendingDeeplink(uri: Uri?)

    /**
     * Retrieves the deeplink uri. The uri will not be removed unless clearDeeplink is called.
     *
     * @return the saved uri or null if no uri is stored
     */
    fun getDeeplink(): Uri?

    /**
     * Clears any saved deeplink uri.
     */
    fun clearDeeplink()
}
