package com.instacart.design.atoms

import androidx.annotation.IntRange

/**
 * Values must stay in 0..2 as the annotation declares.
 */
enum class HyphenationFrequency(@IntRange(from = 0, to = 2) val value: Int) {
    NONE(0),

    /**
     * Hyphenate less frequently than [FULL].
     */
    NORMAL(1),

    /**
     * Hyphenate more frequently than [NORMAL].
     */
    FULL(2);
}
