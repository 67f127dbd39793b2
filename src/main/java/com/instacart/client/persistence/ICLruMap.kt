/*
 * Map that drops the least recently accessed entry once size exceeds maxCapacity: with capacity 2,
 * put a, put b, get a, put c drops b.
 */
package com.instacart.client.persistence

class ICLruMap<KEY, VALUE>(private val maxCapacity: Int) : LinkedHashMap<KEY, VALUE>(0, 0.75f, true) {

  @Suppress("UNCHECKED_CAST")
  operator fun <T : VALUE> get(key: KEY, defaultValue: T): T {
    return this[key] as T? ?: defaultValue
  }

  public override fun removeEldestEntry(eldest: Map.Entry<KEY, VALUE>?): Boolean {
    return size > maxCapacity
  }
}
