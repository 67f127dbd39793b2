/*
 * Per-row replacement rating; NONE stands in when state has no entry.
 */
package com.instacart.client.rate.order.replacements

enum class ICReplacementRating {
    NONE,
    GOOD,
    BAD,
}
