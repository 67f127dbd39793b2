/*
 * Holds the comment text to show and its placeholder.
 */
package com.instacart.client.rate.order.rating

data class ICCommentsPrompt(
  val comments: CharSequence,
  val placeholder: CharSequence
)
