/*
 * Builds state reducers for the item-detail grid from container events: when an event has a
 * container, its item-details module sets the module, title, secondary action types and a price if
 * none is set yet, and every event is stored on the state.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.items.details.ICItemDetailsData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent

class ICItemDetailReducers {

    fun onContainerStateChanged(
        event: ICContainerEvent<ICLoggedInAppConfiguration>
    ): (ICItemDetailContainerFormula.GridRenderModel) -> ICItemDetailContainerFormula.GridRenderModel {
        return { state ->
            val container = event.currentContainer
            val updatedState = if (container != null) {
                val itemsModule = container.findModuleOfType(typeDefinition = ICModules.TYPE_ITEM_DETAILS)
                // A module whose data is another type would make this cast throw, while a missing
                // module just gives null data.
                val moduleData = itemsModule?.data as ICItemDetailsData?
                val variant = state.itemVariantItem
                // The item's own name (a picked variant's, as in GridRenderModel.item) wins over the
                // container title, and an empty container title falls back to the previous title.
                val item = moduleData?.item
                state.copy(
                    title = (state.copy(itemModule = itemsModule).item ?: state.item)?.name ?: container.rawContainer.title.ifEmpty { state.title },
                    itemModule = itemsModule,
                    secondaryActionTypes = moduleData?.secondaryActions
                        ?.map { it.type }
                        ?.filter { type ->
                            /*
                             Don't show favorite secondary action when in a variant landing
                            * */
                            !(type == "favorite" && variant != null && variant.legacyV3Id != item?.id)
                        }
                        ?: emptyList(),
                    itemPrice = state.itemPrice ?: moduleData?.item?.pricing
                )
            } else {
                state
            }

            updatedState.copy(
                containerEvent = event,
            )
        }
    }
}
