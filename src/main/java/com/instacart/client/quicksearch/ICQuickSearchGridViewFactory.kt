/*
 * Groups the container grid view factory and the item delegate factory so quick search receives
 * both together.
 */
package com.instacart.client.quicksearch

import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.items.delegates.ICItemDelegateFactory

class ICQuickSearchGridViewFactory(
  val gridViewFactory: ICContainerGridViewFactory,
  val itemDelegateFactory: ICItemDelegateFactory
)
