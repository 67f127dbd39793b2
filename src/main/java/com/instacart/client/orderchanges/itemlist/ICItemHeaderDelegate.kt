/*
 * Holds a compose delegate factory for header rows and defines no behavior.
 */
package com.instacart.client.orderchanges.itemlist

import com.instacart.client.compose.delegates.ICComposeDelegateFactory

class ICItemHeaderDelegate constructor(
    val composeDelegateFactory: ICComposeDelegateFactory
) {}
