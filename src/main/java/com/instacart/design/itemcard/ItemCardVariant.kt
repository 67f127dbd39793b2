/*
 * Maps an item card size variant to card widths in dp and to a maximum number of title lines.
 * SMALL narrows both card kinds and allows three title lines. Every other variant falls back to
 * default values.
 */
package com.instacart.design.itemcard

enum class ItemCardVariant {
    SMALL,

    LARGE,

    CONTROL,

    UNKNOWN;

    /**
     * LARGE widens only card A, so LARGE gives 164 here but 166 for card B.
     */
    fun toItemCardAWidthDp(): Int = when(this) {
        SMALL -> CARD_A_SMALL_WIDTH_DP
        LARGE -> CARD_A_LARGE_WIDTH_DP
        else -> CARD_A_WIDTH_DP
    }

    fun toItemCardBWidthDp(): Int = when (this) {
        SMALL -> CARD_B_SMALL_WIDTH_DP
        else -> CARD_B_WIDTH_DP
    }

    /**
     * SMALL allows 3 lines rather than 2, so it can fit a longer title in its narrower 110 dp
     * card.
     */
    fun toItemCardMaxLines(): Int = when(this) {
        SMALL -> CARD_MAX_LINES_SMALL_DP
        else -> CARD_MAX_LINES_DP
    }

    companion object {
        private const val CARD_MAX_LINES_DP = 2
        private const val CARD_MAX_LINES_SMALL_DP = 3
        private const val CARD_MAX_LINES_LARGE_DP = 2
        private const val CARD_A_WIDTH_DP = 137
        private const val CARD_A_SMALL_WIDTH_DP = 110
        private const val CARD_A_LARGE_WIDTH_DP = 164
        private const val CARD_B_WIDTH_DP = 166
        private const val CARD_B_SMALL_WIDTH_DP = 110
    }
}
