/*
 * Builds the modal's container grid with one binding: low-stock replacement modules are rendered
 * by a module formula. That formula's input holds the module data, a row factory and the events
 * passed in, so row interactions reach the modal formula's streams. No other module type is bound
 * here.
 */
package com.instacart.client.lowstock

import android.content.Context
import androidx.collection.ArrayMap
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.replacement.ICLowStockReplacementModule
import com.instacart.client.containers.ICContainerGrid
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.lowstock.delegates.ICLowStockRowFactory

class ICLowStockModalGridBuilder(
    private val context: Context,
) {
    fun build(lowStockModalEvents: ICLowStockModalStateEvents): ICContainerGrid {
        val bindings = ArrayMap<String, ICContainerGrid.Binding<*, *>>()
        // Each build creates a new module formula, and each module input gets a new row factory
        // tied to the same events object.
        bindings[ICModules.TYPE_ITEM_LOW_STOCK_REPLACEMENT.type] = ICContainerGrid.Binding(
            ICLowStockModalModuleFormula()
        ) { moduleInput: ICModuleInput<ICLowStockReplacementModule> ->
            ICLowStockModalModuleFormula.Input(
                moduleInput.module.data,
                ICLowStockRowFactory(context, lowStockModalEvents),
                lowStockModalEvents
            )
        }
        return ICContainerGrid(bindings)
    }
}
