/*
 * Lists the four item attribute contexts, with None among them.
 */
package com.instacart.client.items

enum class ICItemAttributesContext {
  Deals,
  FlashSale,
  Grocery,
  None
}
