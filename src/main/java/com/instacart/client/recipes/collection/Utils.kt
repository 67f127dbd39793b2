/*
 * Sorts score-tagged pairs ascending by score, keeping input order on ties.
 */
package com.instacart.client.recipes.collection

fun <T> Iterable<Pair<Double, T>>.interleave(): List<Pair<Double, T>> {
  return sortedBy { it.first }
}
