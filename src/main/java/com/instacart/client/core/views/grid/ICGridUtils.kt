/*
 * Returns how many cells fill the last row of a grid: 7 items in 3 columns leave 3 - 1 = 2, while
 * 6 items give 3 - 0 = 3, which is not below 3 and so becomes 0.
 */
package com.instacart.client.core.views.grid

fun calculateMissingColumns(count: Int, columns: Int): Int {
  return (columns - count % columns).takeIf { it < columns } ?: 0
}
