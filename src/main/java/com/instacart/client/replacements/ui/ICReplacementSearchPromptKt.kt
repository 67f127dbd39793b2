/*
 * Draws a fixed-size, rounded, bordered tile with a search icon above a centered prompt string.
 * The spec supplies two inputs: the enabled flag sets the tile's opacity through enabledAlpha, and
 * onClick runs when the tile is tapped. The two previews render the tile with enabled set to true
 * and to false.
 */
package com.instacart.client.replacements.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.client.starmarket.R

/**
 * Callers can pass their own interaction source to observe press state. Otherwise one is
 * remembered here so it persists across recompositions.
 */
@Composable
fun ReplacementSearchPrompt(
    spec: ICReplacementSearchPromptSpec,
    modifier: Modifier = Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
) {

    val borderShape = SearchBoxShape
    // Modifier order matters here. Padding comes before width, so the outer footprint is
    // ReplacementChoiceWidth plus ItemPadding on each side. The border is drawn before clip, and
    // clip precedes clickable, so the ripple stays inside the rounded corners.
    Column(
        modifier = modifier
            .graphicsLayer { alpha = enabledAlpha(spec.enabled) }
            .padding(horizontal = ItemPadding)
            .width(ReplacementChoiceWidth)
            .height(220.dp)
            .border(1.dp, ColorSpec.SystemGrayscale20.value(), borderShape)
            .clip(borderShape)
            .clickable(interactionSource = source, indication = rememberRipple(), enabled = true, role = Role.Button, onClick = spec.onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description marks the icon as decorative, since the text below carries the
        // meaning.
        Icon(
            icon = Icons.Search,
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            spec = ResourceText(R.string.ic_replacement_search_specific_item),
            style = TextStyleSpec.BodyMedium2,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The border and the clip share this shape, so the outline and the ripple bounds match.
 */
val SearchBoxShape = RoundedCornerShape(12.dp)

/**
 * Rendering both values of enabled shows the opacity that enabledAlpha gives each state.
 */
@Preview
@Composable
private fun PreviewSearch() {
    ReplacementSearchPrompt(
        spec = ICReplacementSearchPromptSpec(
            key = "",
            enabled = true,
            onClick = {}
        )
    )
}

@Preview
@Composable
private fun PreviewSearchDisabled() {
    ReplacementSearchPrompt(
        spec = ICReplacementSearchPromptSpec(
            key = "",
            enabled = false,
            onClick = {}
        )
    )
}
