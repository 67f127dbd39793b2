/*
 * Declares how to obtain the adapter delegate that renders
 * ICLoadingRetailerCollectionsRowRenderModel rows.
 */
package com.instacart.client.retailercollections

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICLoadingRetailerCollectionsRowDelegateFactory {
  fun createDelegate(): ICAdapterDelegate<*, ICLoadingRetailerCollectionsRowRenderModel>
}
