/*
 * Describes a yes-or-no vote with its two labels, an optional click callback and the current
 * selection.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec

data class VoteSpec(
    internal val labelYes: TextSpec,
    internal val labelNo: TextSpec,
    internal val onClick: ((Selection) -> Unit)?,
    internal val selection: Selection
) {
    enum class Selection {
        Yes,
        No,
        /**
         * Marks that neither answer is chosen yet.
         */
        None
    }
}
