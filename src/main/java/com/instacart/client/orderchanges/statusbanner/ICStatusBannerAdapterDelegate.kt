/*
 * Holds a compose delegate factory and declares no behavior of its own.
 */
package com.instacart.client.orderchanges.statusbanner

import com.instacart.client.compose.delegates.ICComposeDelegateFactory

class ICStatusBannerAdapterDelegate(
    val composeDelegateFactory: ICComposeDelegateFactory
)
