/*
 * Declares the factory contract for the adapter delegate that renders disclaimer rows.
 */
package com.instacart.client.ui.disclaimer

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICDisclaimerDelegateFactory {
  fun delegate(): ICAdapterDelegate<*, ICDisclaimerRenderModel>
}
