/*
 * Abstracts the current time for ICTtlMutableMap, which reads it in the same unit as its TTL.
 */
package com.instacart.client.core.cache

interface ICClock {
    fun time(): Long
}
