/*
 * Tracks a shown count for the pickup dialog, which can be read, incremented or reset.
 */
package com.instacart.client.expresscreditback.prefs

interface ICExpressCreditBackPickupDialogHelper {
    fun getDialogShownCount(): Int
    fun updateDialogShownCount()
    fun clear()
}
