package com.instacart.client.main

import com.instacart.client.forter.ICForterSdkDelegate
import com.instacart.client.mainstore.ICMainStoreTab

/**
 * What the Forter navigation consumer remembers between fragment flow states: the last visible key
 * and the last selected main tab, so that a navigation event is sent only on a change.
 */
class ICForterNavigationTracker(
    val forterSdkDelegate: ICForterSdkDelegate
) {
    var lastKey: Any? = null
    var lastTabType: ICMainStoreTab.Type? = null
}
