package com.instacart.client.ui.delegates

/**
 * Declares the carousel factory type; it adds no members of its own.
 */
class ICTileCarouselAdapterDelegateFactoryImpl : ICTileCarouselDelegateFactory
