/*
 * Lists the two rating styles, thumbs and stars.
 */
package com.instacart.client.ordersatisfaction.data

enum class ICRatingType {
  Thumbs, Stars
}
