/*
 * One loaded page of Your Items: its item data and the category data that came with it.
 */
package com.instacart.client.youritems.items

import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.youritems.fragment.YourItemsCategoryData

data class ICYourItemsPagePayload(
    val items: List<ICItemData>,
    val categoryData: YourItemsCategoryData,
)
