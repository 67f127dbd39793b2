package com.instacart.client.auth

import io.reactivex.rxjava3.core.Observable

// Folds this observable's hash code into a running hash.
fun Observable<*>.hashCombine(a: Int, b: Int): Int {
    // Example: hash 5, a 2, b 31 gives (5 + 2) * 31 = 217; overflow wraps silently.
    return (this.hashCode() + a) * b
}
