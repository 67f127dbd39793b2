/*
 * Holds the screen state: a UCT whose content carries the untyped list rows and the footer
 * button's label, optional click action and style.
 */
package com.instacart.client.ordersatisfaction.replacements

import com.instacart.design.molecules.Button
import com.pelvora.lce.UCT

data class ICReplacementsSatisfactionRenderModel(
    val contentEvent: UCT<Replacements>
) {
    data class Replacements(
        val footer: Footer,
        val items: List<Any>
    )

    data class Footer(
        val label: String,
        val onClick: (() -> Unit)?,
        val style: Button.Style,
    )
}
