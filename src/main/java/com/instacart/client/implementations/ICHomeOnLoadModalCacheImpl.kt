/*
 * Remembers in memory whether the modal was seen; the flag starts false and only ever flips to
 * true.
 */
package com.instacart.client.implementations

import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalCache

class ICHomeOnLoadModalCacheImpl : ICHomeOnLoadModalCache {
    private var modalHasBeenSeen = false

    override fun hasBeenSeen(): Boolean {
        return modalHasBeenSeen
    }

    override fun setSeen() {
        modalHasBeenSeen = true
    }
}
