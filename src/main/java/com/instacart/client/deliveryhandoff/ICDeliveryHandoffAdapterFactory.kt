package com.instacart.client.deliveryhandoff

import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactoryImpl

/**
 * Holds the general row delegates that the handoff screen's list adds to its own.
 */
class ICDeliveryHandoffAdapterFactory(
  val generalAdapterDelegateFactory: ICGeneralAdapterDelegateFactory = ICGeneralAdapterDelegateFactoryImpl()
)
