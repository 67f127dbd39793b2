/*
 * Supplies the recycler adapter delegate that displays actionable row render models.
 */
package com.instacart.client.authv4.ui.delegates.actionablerow

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICAuthActionableRowDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICAuthActionableRowRenderModel>
}
