/*
 * Holds a BehaviorRelay of Unit signals; new subscribers immediately receive the latest accepted
 * signal.
 */
package com.instacart.client.orderstatus.trigger

import com.jakewharton.rxrelay3.BehaviorRelay
import kotlin.Unit

class ICOrderStatusVisibleUseCase {

    val relay = BehaviorRelay.create<Unit>()

}
