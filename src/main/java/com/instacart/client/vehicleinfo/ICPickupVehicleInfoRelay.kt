/*
 * Wraps one PublishRelay that passes pickup vehicle info effects to whoever is subscribed.
 */
package com.instacart.client.vehicleinfo

import com.jakewharton.rxrelay3.PublishRelay

class ICPickupVehicleInfoRelay {
    val relay = PublishRelay.create<ICPickupVehicleInfoEffect>()
}
