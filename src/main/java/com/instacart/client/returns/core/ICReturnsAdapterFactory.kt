/*
 * Holds the general adapter delegate factory that ICReturnsScreen receives.
 */
package com.instacart.client.returns.core

import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory

class ICReturnsAdapterFactory(
  @JvmField val generalAdapterDelegateFactory: ICGeneralAdapterDelegateFactory,
)
