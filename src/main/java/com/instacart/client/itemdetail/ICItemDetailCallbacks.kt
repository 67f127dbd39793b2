/*
 * Reports an item detail screen's birth-date changes and the item being shown; both parameters may
 * be null.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.items.ICLegacyItemId
import java.util.Date

interface ICItemDetailCallbacks {
    fun onBirthDateChanged(birthDate: Date?)
    fun onItemShown(itemId: ICLegacyItemId?)
}
