/*
 * Supplies the adapter delegate that draws a worded separator in auth lists.
 */
package com.instacart.client.authv4.ui.delegates.wordedseparator

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICAuthWordedSeparatorDelegateFactory {
  fun createDelegate(): ICAdapterDelegate<*, ICWordedSeparatorRenderModel>
}
