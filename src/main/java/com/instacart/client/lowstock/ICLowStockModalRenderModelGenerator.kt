package com.instacart.client.lowstock

import com.instacart.formula.RenderModelGenerator

class ICLowStockModalRenderModelGenerator(
    private val events: ICLowStockModalStateEvents
) : RenderModelGenerator<ICLowStockModalState, ICLowStockModalRenderModel> {

    override fun toRenderModel(input: ICLowStockModalState): ICLowStockModalRenderModel {
        return ICLowStockModalRenderModel(
            gridRenderModel = input.containerEvent?.gridRenderModel,
            onCloseModal = { events.onCloseModal.accept(Unit) }
        )
    }
}
