/*
 * Rating a user gives one replacement item: good, bad or none.
 */
package com.instacart.client.ordersatisfaction.replacements.data

enum class ICReplacementSatisfaction {
  Good, Bad, None
}
