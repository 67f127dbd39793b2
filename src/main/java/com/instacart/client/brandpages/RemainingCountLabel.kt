package com.instacart.client.brandpages

/**
 * A quantity label meant to indicate the remaining number of items within a collection. If 20 or more
 * then the label is 20+. If less then no label returned.
 */
internal class RemainingCountLabel(
    private val retailerProductIds: List<String>
) : Function1<Int, String?> {

  /**
   * For example, with 25 ids: index 3 leaves 22, giving "20+"; index 10 leaves 15, giving null. A
   * negative remainder also gives null.
   */
  override fun invoke(currentIndex: Int): String? {
    val remaining = retailerProductIds.size - currentIndex
    return if (remaining < 20) null else "20+"
  }
}
