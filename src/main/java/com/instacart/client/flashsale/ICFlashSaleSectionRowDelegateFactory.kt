/*
 * Supplies the adapter delegate that renders ICFlashSaleSectionRowRenderModel in a recycler list.
 */
package com.instacart.client.flashsale

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICFlashSaleSectionRowDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICFlashSaleSectionRowRenderModel>
}
