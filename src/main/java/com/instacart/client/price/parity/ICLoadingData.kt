/*
 * Holds what a loading screen shows: its state, icons, text and the lengths of its fade-in,
 * fade-out and idle phases. Equality, hashing and toString cover all six constructor values.
 */
package com.instacart.client.price.parity

import com.instacart.design.icon.IconResource

class ICLoadingData(
    val state: ICLoadingState,
    val loadingIcons: List<IconResource>,
    val loadingText: CharSequence,
    val fadeInMs: Long,
    val fadeOutMs: Long,
    val idleMs: Long
) {
    /**
     * Gives Loading state with no icons, empty text and zero durations, so totalTimeMs is 0.
     */
    constructor() : this(ICLoadingState.Loading, listOf(), "", 0, 0, 0)

    /**
     * Computed once at construction, for example 300 + 300 + 1000 gives 1600.
     */
    val totalTimeMs: Long = fadeInMs + fadeOutMs + idleMs

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ICLoadingData) return false

        if (state != other.state) return false
        if (loadingIcons != other.loadingIcons) return false
        if (loadingText != other.loadingText) return false
        if (fadeInMs != other.fadeInMs) return false
        if (fadeOutMs != other.fadeOutMs) return false
        if (idleMs != other.idleMs) return false

        return true
    }

    /**
     * Combines the same six fields as equals, so equal instances always hash equally.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + loadingIcons.hashCode()
        result = 31 * result + loadingText.hashCode()
        result = 31 * result + fadeInMs.hashCode()
        result = 31 * result + fadeOutMs.hashCode()
        result = 31 * result + idleMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ICLoadingData(state=$state, loadingIcons=$loadingIcons, loadingText=$loadingText, fadeInMs=$fadeInMs, fadeOutMs=$fadeOutMs, idleMs=$idleMs)"
    }
}
