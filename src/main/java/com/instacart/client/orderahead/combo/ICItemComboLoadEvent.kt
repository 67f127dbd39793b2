/*
 * Carries the item whose combo modal should be loaded.
 */
package com.instacart.client.orderahead.combo

import com.instacart.client.api.items.ICV3Item

data class ICItemComboLoadEvent(val item: ICV3Item)
