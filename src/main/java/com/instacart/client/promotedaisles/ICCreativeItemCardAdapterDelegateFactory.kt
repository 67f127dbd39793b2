package com.instacart.client.promotedaisles

/**
 * Has no members or body, so it creates and configures nothing.
 */
class ICCreativeItemCardAdapterDelegateFactory
