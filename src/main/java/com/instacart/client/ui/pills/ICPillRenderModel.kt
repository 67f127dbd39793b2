package com.instacart.client.ui.pills

import arrow.core.None
import arrow.core.Option
import com.instacart.client.core.ICIdentical

/**
 * Holds what one pill shows (label, checked and enabled flags, optional icon resource) and its tap
 * callback, which ICPill reads on each render.
 */
data class ICPillRenderModel(
    val label: CharSequence,
    val isChecked: Boolean,
    val functions: Functions,
    val iconRes: Option<Int> = None,
    val enabled: Boolean = true
) {

    interface Functions {
        val onPillTap: () -> Unit
    }

    class IdenticalFunctions(override val onPillTap: () -> Unit = {}) : ICIdentical(), Functions
}
