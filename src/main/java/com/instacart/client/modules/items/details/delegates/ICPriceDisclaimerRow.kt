/*
 * Holds the text that the price disclaimer delegate passes to its view.
 */
package com.instacart.client.modules.items.details.delegates

data class ICPriceDisclaimerRow(val disclaimer: String)
