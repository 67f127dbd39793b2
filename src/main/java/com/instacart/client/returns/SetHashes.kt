package com.instacart.client.returns

/**
 * Sums the hash codes of the elements of a set, counting null as zero.
 */
object SetHashes {

  /**
   * Order-independent, so equal sets give the same value; an empty set gives 0 and overflow wraps
   * silently.
   */
  @JvmStatic
  fun computeSetHash(set: Set<*>): Int {
    var hash = 0
    for (element in set) {
      hash += element?.hashCode() ?: 0
    }
    return hash
  }

}
