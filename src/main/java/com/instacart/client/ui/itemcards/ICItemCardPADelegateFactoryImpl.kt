package com.instacart.client.ui.itemcards

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory

/**
 * Holds the trackable row delegate factory publicly so callers can build trackable delegates.
 */
class ICItemCardPADelegateFactoryImpl(
    val trackableDelegateFactory: ICTrackableRowDelegateFactory
) : ICItemCardPADelegateFactory
