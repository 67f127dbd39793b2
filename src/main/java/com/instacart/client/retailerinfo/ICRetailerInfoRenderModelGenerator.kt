/*
 * Builds the retailer info render model from state. It copies the loading and error flags, reuses
 * the injected exit callback on every render and turns the state's rows into display rows through
 * the row factory.
 */
package com.instacart.client.retailerinfo

import com.instacart.formula.RenderModelGenerator

internal class ICRetailerInfoRenderModelGenerator(
    private val onExit: () -> Unit,
    private val rowFactory: ICRetailerInfoRowFactory
) : RenderModelGenerator<ICRetailerInfoState, ICRetailerInfoRenderModel> {
    override fun toRenderModel(state: ICRetailerInfoState): ICRetailerInfoRenderModel {
        return ICRetailerInfoRenderModel(
            isLoading = state.isLoading,
            isError = state.isError,
            onExit = onExit,
            rows = rowFactory.convertToRows(state.rows)
        )
    }
}
