/*
 * Maps an item to the differ that compares it, or null when none applies.
 */
package com.instacart.client.core.recycler.diff

interface ICDiffResolver {
  fun findDiffer(item: Any): ICDiffer<*>?
}
