package com.instacart.client.home.deferreddeeplink

// Allows for retrieving of the deferred deeplink fetched in the Firebase Analytics SDK.
interface ICFirebaseAnalyticsDeferredDeeplinkUseCase {
  // Returns the un-expired, valid, previously unexposed deferred deeplink, or null if none found.
  fun getDeferredDeeplink(): String?

  // Remembers the deeplink as opened so it is not returned again.
  fun saveOpenedDeferredDeeplink(deferredDeeplink: String)

  /**
   * Removes the Firebase deeplink and timestamp entries, but keeps the remembered opened deeplink
   * so it is still recognized.
   */
  fun clearDeferredDeeplink()
}
