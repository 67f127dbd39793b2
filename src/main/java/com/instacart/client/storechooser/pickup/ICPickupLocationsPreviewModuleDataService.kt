/*
 * Holds an ICModuleDataService reference and has no other behaviour.
 */
package com.instacart.client.storechooser.pickup

import com.instacart.client.modules.network.ICModuleDataService

class ICPickupLocationsPreviewModuleDataService(
    val moduleDataService: ICModuleDataService
)
