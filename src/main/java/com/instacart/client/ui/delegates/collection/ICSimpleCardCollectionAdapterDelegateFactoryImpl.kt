package com.instacart.client.ui.delegates.collection

import com.instacart.client.ui.delegates.ICSimpleCardCollectionDelegateFactory

/**
 * Declares the factory type but adds no members of its own beyond what the interface supplies.
 */
class ICSimpleCardCollectionAdapterDelegateFactoryImpl : ICSimpleCardCollectionDelegateFactory
