/*
 * Holds four adapter delegate dependencies as public properties: for rows, section dividers, order
 * items and order item sections. It defines no methods of its own.
 */
package com.instacart.client.orderstatus.items

import com.instacart.client.compose.delegates.ICComposeRowAdapterDelegateFactory
import com.instacart.client.compose.delegates.ICComposeSectionDividerAdapterDelegateFactory
import com.instacart.client.orderstatus.items.item.ICOrderItemAdapterDelegate
import com.instacart.client.orderstatus.items.section.ICOrderItemSectionAdapterDelegate

class ICOrderItemsAdapterFactory(
   val rowDelegateFactory: ICComposeRowAdapterDelegateFactory,
   val dividerDelegateFactory: ICComposeSectionDividerAdapterDelegateFactory,
   val orderItemDelegateFactory: ICOrderItemAdapterDelegate,
   val orderItemSectionDelegateFactory: ICOrderItemSectionAdapterDelegate
) {

}
