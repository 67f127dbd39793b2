package com.instacart.library.util

typealias ILArrayMap<K, V> = androidx.collection.ArrayMap<K, V>
