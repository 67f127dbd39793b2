package com.instacart.client.itemdetail.container

import android.os.Parcelable
import com.instacart.client.modules.ICModuleCaches
import com.instacart.client.modules.ICModuleSavedStates
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * One entry of the item detail flow's navigation stack: an item screen, or the alcohol terms
 * screen that an add waits on. The flow keeps its stack in memory; the render model, caches and
 * pending add are held as they are.
 */
sealed class ICItemDetailContainerDef : Parcelable {

    @Parcelize
    data class ICItemDetail(
        val key: ICItemDetailContainerState,
        val state: @RawValue ICItemDetailContainerFormula.GridRenderModel?,
        val moduleCaches: @RawValue ICModuleCaches?,
        val moduleStates: @RawValue ICModuleSavedStates?,
        val pendingAddToOrderData: @RawValue ICOrderStatusAddToOrderDataQty? = null
    ) : ICItemDetailContainerDef()

    @Parcelize
    data class ICAlcoholTerms(
        val dataQty: @RawValue ICOrderStatusAddToOrderDataQty
    ) : ICItemDetailContainerDef()
}
