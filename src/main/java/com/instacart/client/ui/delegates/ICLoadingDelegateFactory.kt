/*
 * Declares how to get the list delegate that renders ICLoadingRenderModel rows.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICLoadingDelegateFactory {
  fun createDelegate(): ICAdapterDelegate<*, ICLoadingRenderModel>
}
