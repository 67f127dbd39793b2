package com.instacart.client.auth

import com.instacart.client.deeplink.ICLoggedOutDeeplinkStore

/**
 * Gives the signed-out retailer chooser the deeplink the app was opened with, so a link naming a
 * retailer can pick it.
 */
class ICDeeplinkRetailerExtractor(val loggedOutDeeplinkManager: ICLoggedOutDeeplinkStore)
