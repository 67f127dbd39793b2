package com.instacart.client.goldilocks.replacements.v4.data.models

/**
 * Holds both the pending policy and the current policy
 */
data class PendingItemPolicy(
    val new: ItemPolicy,
    val current: ItemPolicy
)
