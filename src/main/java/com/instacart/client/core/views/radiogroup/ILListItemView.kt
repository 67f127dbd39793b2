/*
 * The contract for a row view that binds one list item and is told whether that item is the first
 * or the last row.
 */
package com.instacart.client.core.views.radiogroup

interface ILListItemView<LIST_ITEM_TYPE> {
    fun bind(item: LIST_ITEM_TYPE, isFirst: Boolean, isLast: Boolean)
}
