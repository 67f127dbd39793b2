/*
 * Groups the container grid view factory and the item delegate factory into a single dependency.
 */
package com.instacart.client.checkout.v3.deliverypromo

import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.items.delegates.ICItemDelegateFactory

class ICDeliveryPromoGridViewFactory(
    val gridViewFactory: ICContainerGridViewFactory,
    val itemDelegateFactory: ICItemDelegateFactory,
)
