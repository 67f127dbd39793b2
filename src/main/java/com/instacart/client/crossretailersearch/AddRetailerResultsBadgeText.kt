/*
 * Gives the more-items badge "20+" when at least 20 results lie beyond those shown, otherwise
 * null.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults

private class AddRetailerResultsBadgeText(
  private val results: ICCrossRetailerResults
) : (Int) -> String? {
  override fun invoke(c: Int): String? {
    // For example, 25 ids with 5 shown gives 20 and so "20+"; with 6 shown it gives 19 and so
    // null.
    val count = results.retailerProductIds.size - c
    return if (count >= 20) "20+" else null
  }
}
