/*
 * Stacks the empty-state parts vertically in a fixed order: a top spacer, then illustration,
 * title, description and action, each given the same keyline.
 */
package com.instacart.design.compose.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.organisms.specs.EmptyStateSpec

@Composable
fun EmptyState(
    spec: EmptyStateSpec,
    modifier: Modifier = Modifier,
    keyline: Dp = Keyline,
    fillMaxWidth: Boolean = true,
) {
    // This shadows the parameter, so the full-width choice is added after the caller's own
    // modifiers in the chain given to the Column.
    val modifier = if (fillMaxWidth) {
        modifier.fillMaxWidth()
    } else {
        modifier
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This reserves 36 dp. The first visible part adds its own 12 dp of top padding (the
        // illustration, or the title when there is no image), so content starts 48 dp down.
        Spacer(modifier = Modifier.height(56.dp - 20.dp))

        Illustration(spec.image, keyline)

        Title(spec.title, keyline)

        Description(spec.description, keyline)

        Action(spec.action, keyline)
    }
}
