/*
 * Renders the parts of an empty-state block: an optional illustration, a title and an optional
 * description. Each part spans the full width and is inset on both sides by the given keyline. The
 * optional parts draw nothing when their argument is null, so callers can pass spec fields
 * straight through. Title and description share the grayscale 50 color and centered text but use
 * different styles.
 */
package com.instacart.design.compose.organisms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.organisms.specs.EmptyStateSpec

@Composable
internal fun Illustration(image: ContentSlot?, keyline: Dp = Keyline) {
    image?.let { slot ->
        ContentBox(slot, Modifier
            .padding(top = 12.dp)
            .padding(horizontal = keyline)
            .fillMaxWidth())
    }
}

@Composable
internal fun Title(title: RichTextSpec, keyline: Dp = Keyline) {
    // Only the illustration and the title add 12 dp of top padding.
    Text(title, Modifier.padding(top = 12.dp).padding(horizontal = keyline).fillMaxWidth(),
        style = TextStyleSpec.BodyLarge1,
        color = LocalColors.current.systemGrayscale50,
        textAlign = TextAlign.Center)
}

@Composable
internal fun Description(description: RichTextSpec?, keyline: Dp = Keyline) {
    // With no top padding, the description sits directly below the title.
    description?.let { spec ->
        Text(spec, Modifier.padding(horizontal = keyline).fillMaxWidth(),
            style = TextStyleSpec.BodyMedium2,
            color = LocalColors.current.systemGrayscale50,
            textAlign = TextAlign.Center
        )}
}

@Composable
internal fun Action(action: EmptyStateSpec.Action?, keyline: Dp) {
    action?.let {
        // Actions are not rendered yet
    }
}
