package com.instacart.client.orderstatus.items.section

import com.instacart.client.compose.delegates.ICComposeDelegateFactory

/**
 * Adapter delegate for order item sections, built from the given compose delegate factory.
 */
class ICOrderItemSectionAdapterDelegate constructor(val composeDelegateFactory: ICComposeDelegateFactory)
