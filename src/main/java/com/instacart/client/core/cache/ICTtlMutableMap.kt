/*
 * Pairs a backing map with a parallel timestamp map so that each entry lapses ttlMillis after its
 * last put, as measured by the injected clock. put and remove keep both maps in step. get evicts a
 * lapsed entry when it is read, and size, keys and values sweep out every lapsed entry first. The
 * other members read the backing map directly.
 */
package com.instacart.client.core.cache

class ICTtlMutableMap<K, V>(val ttlMillis: Long, private val clock: ICClock): MutableMap<K, V> {
    private val store = mutableMapOf<K, V>()
    private val timestamps = mutableMapOf<K, Long>()

    private fun expired(key: K): Boolean {
        // A key with no timestamp counts from 0. Example: with a TTL of 1000 and a put at 5000,
        // the entry survives at 6000 because its age equals the TTL, and it has lapsed by 6001.
        return (clock.time() - (timestamps[key] ?: 0L)) > ttlMillis
    }

    override val size: Int
        get() {
            clearExpired()
            return store.size
        }

    override val values: MutableCollection<V>
        get() {
            clearExpired()
            return store.values
        }

    override val keys: MutableSet<K>
        get() {
            clearExpired()
            return store.keys
        }

    override fun clear() {
        store.clear()
        timestamps.clear()
    }

    override fun containsKey(key: K): Boolean {
        return store.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return store.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = store.entries

    override fun get(key: K): V? {
        val value = store[key]
        // Only non-null values get the expiry check, so a stored null is returned as is.
        if (value != null && expired(key)) {
            store.remove(key)
            timestamps.remove(key)
            return null
        }
        return value
    }

    override fun isEmpty(): Boolean {
        return store.isEmpty()
    }

    override fun put(key: K, value: V): V? {
        // Putting an existing key again restarts its lifetime.
        timestamps[key] = clock.time()
        return store.put(key, value)
    }

    override fun putAll(from: Map<out K, V>) {
        from.forEach { entry -> put(entry.key, entry.value) }
    }

    override fun remove(key: K): V? {
        timestamps.remove(key)
        val value = store.remove(key)
        return value
    }

    private fun clearExpired() {
        // filter builds a separate list first, so entries are removed after iterating over store,
        // not while it is being iterated.
        store.filter { it.value != null && expired(it.key) }
            .mapNotNull { it.key }
            .forEach { remove(it) }
    }
}
