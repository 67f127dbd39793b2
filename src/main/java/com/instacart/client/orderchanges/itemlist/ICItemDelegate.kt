/*
 * Holds a compose delegate factory and defines no behavior of its own.
 */
package com.instacart.client.orderchanges.itemlist

import com.instacart.client.compose.delegates.ICComposeDelegateFactory

class ICItemDelegate constructor(val composeDelegateFactory: ICComposeDelegateFactory) {

}
