/*
 * Holds the latest home layout load state and replays it to new subscribers.
 */
package com.instacart.client.globalhometabs

import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.UCT

class ICGlobalHomeLayoutStore {
    val dataRelay = BehaviorRelay.create<UCT<ICGlobalHomeLayout>>()
}
