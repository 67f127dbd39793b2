package com.instacart.client.core

/**
 * The entries of this map whose value is not null.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>
