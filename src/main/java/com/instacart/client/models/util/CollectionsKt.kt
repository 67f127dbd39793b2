/*
 * List and map helpers that add an entry only when no argument is null.
 */
package com.instacart.client.models.util

fun <T : Any> MutableList<T>.addNotNull(element: T?) {
  if (element != null) {
    add(element)
  }
}

fun <K : Any, V> MutableMap<K, V>.putNotNull(key: K?, value: V?) {
  if (key != null && value != null) {
    put(key, value)
  }
}
