package com.instacart.design.compose.molecules.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

/**
 * When only one side of the row has a click, the whole row takes it; when both sides have one,
 * each side takes its own and the row none.
 */
internal fun Modifier.rootClickModifier(spec: DsRowSpec): Modifier {
    val leadingClick = spec.leading.onClick
    val trailingClick = spec.trailing?.onClick
    val onClick = if (leadingClick != null && trailingClick != null) null else leadingClick ?: trailingClick
    return clickModifier(onClick, spec.leading.contentDescription, mergeDescendants = true)
}

internal fun Modifier.leadingClickModifier(spec: DsRowSpec): Modifier {
    val trailingClick = spec.trailing?.onClick
    return if (trailingClick != null) clickModifier(spec.leading.onClick, null, mergeDescendants = false) else this
}

internal fun Modifier.trailingClickModifier(spec: DsRowSpec): Modifier {
    val trailing = spec.trailing ?: return this
    return if (spec.leading.onClick != null) {
        clickModifier(trailing.onClick, trailing.contentDescription, mergeDescendants = trailing.onClick != null)
    } else {
        this
    }
}

private fun Modifier.clickModifier(
    onClick: (() -> Unit)?,
    contentDescription: TextSpec?,
    mergeDescendants: Boolean
): Modifier = composed {
    val description = contentDescription?.stringValue()
    val semantics = if (description != null || mergeDescendants) {
        Modifier.semantics(mergeDescendants = mergeDescendants) {
            if (description != null) this.contentDescription = description
        }
    } else {
        Modifier
    }
    if (onClick != null) {
        semantics.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(),
            onClick = onClick
        )
    } else {
        semantics
    }
}
