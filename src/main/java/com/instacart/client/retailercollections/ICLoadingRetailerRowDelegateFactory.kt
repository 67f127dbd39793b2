/*
 * Declares how to obtain the adapter delegate that renders ICLoadingRetailerRowRenderModel rows.
 */
package com.instacart.client.retailercollections

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICLoadingRetailerRowDelegateFactory {
  fun createDelegate(): ICAdapterDelegate<*, ICLoadingRetailerRowRenderModel>
}
