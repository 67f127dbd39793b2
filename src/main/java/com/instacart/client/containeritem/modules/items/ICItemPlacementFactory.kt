package com.instacart.client.containeritem.modules.items

import com.instacart.client.api.modules.items.ICItemModuleData

/**
 * Turns a module's placement data into the render model shown under the section header.
 */
class ICItemPlacementFactory {
    fun create(placement: ICItemModuleData.Placement): ICItemPlacementRenderModel {
        return ICItemPlacementRenderModel(
            header = placement.header,
            subtext = placement.subtext,
            image = placement.image
        )
    }
}
