package com.instacart.formula.android

/**
 * One fragment instance showing [key].
 */
data class FragmentId(val instanceId: String, val key: FragmentKey)
