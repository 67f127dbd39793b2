/*
 * Declares the factory of the list delegate for single-line lockup row render models.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICSingleLineLockupRowDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICSingleLineLockupRowRenderModel>
}
