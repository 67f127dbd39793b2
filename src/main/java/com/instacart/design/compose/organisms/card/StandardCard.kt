/*
 * Renders a standard card from a CardSpec.Standard. StandardCard first checks that a spec without
 * a second action still has a first action. It then wraps a top-aligned column in a CardContainer
 * of type Standard: the padded content row on top and a grayscale divider beneath it. Action draws
 * one tappable row of text, ending in a chevron for navigation actions. Decoration passes each
 * decoration spec to the matching icon, image or logo renderer.
 */
package com.instacart.design.compose.organisms.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.BodyLarge1
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.internal.CardContainer
import com.instacart.design.compose.organisms.internal.CardType
import com.instacart.design.compose.organisms.internal.IconDecoration
import com.instacart.design.compose.organisms.internal.ImageDecoration
import com.instacart.design.compose.organisms.internal.LogoDecoration
import com.instacart.design.compose.organisms.specs.card.ActionSpec
import com.instacart.design.compose.organisms.specs.card.CardSpec
import com.instacart.design.compose.organisms.specs.card.DecorationSpec

/**
 * Each interaction source defaults to an instance remembered at this call site, so it survives
 * recomposition. Callers can pass their own source to observe press and focus state; only the card
 * source reaches CardContainer.
 */
@Composable
fun StandardCard(
    spec: CardSpec.Standard,
    modifier: Modifier = Modifier,
    cardInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    firstActionInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    secondActionInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val singleAction = spec.secondAction == null
    // A card with a single action must still have its first action.
    if (singleAction) {
        // When both actions are null, the !! throws a NullPointerException during composition,
        // before any of the card is emitted.
        spec.firstAction!!
    }
    CardContainer(CardType.Standard, modifier, cardInteractionSource, null) {
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            StandardCardContent(spec)

            // The divider is the last child of the column, so it sits below the content. Its color
            // comes from the LocalColors in scope.
            Divider(
                color = LocalColors.current.systemGrayscale20
            )
        }
    }
}

@Composable
private fun StandardCardContent(spec: CardSpec.Standard) {
    // All content gets 16dp of padding on every side.
    Row(
        modifier = Modifier.padding(all = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

        }
    }
}

@Composable
private fun Action(
    spec: ActionSpec,
    interactionSource: MutableInteractionSource,
    showRipple: Boolean
) {
    // With showRipple false, clicks still fire but no press indication is drawn.
    val indication = if (showRipple) rememberRipple() else null
    val colors = LocalColors.current
    val textColor = when (spec) {
        is ActionSpec.Navigation -> colors.systemGrayscale70
    }
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                role = Role.Button,
                onClick = spec.onClick ?: {}
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        BasicText(
            text = spec.text?.stringValue().orEmpty(),
            modifier = Modifier.weight(1f),
            style = BodyLarge1.copy(color = textColor),
            maxLines = 1
        )
        // Navigation actions end with a chevron.
        if (spec is ActionSpec.Navigation) {
            // The 20dp spacer keeps a gap between the label and the chevron.
            Spacer(Modifier.size(20.dp))
            Icon(
                Icons.ChevronRight,
                null,
                tint = LocalColors.current.systemGrayscale30
            )
        }
    }
}

@Composable
fun Decoration(spec: DecorationSpec) {
    // Any other decoration subtype draws nothing.
    when (spec) {
        is DecorationSpec.Icon -> IconDecoration(spec)
        is DecorationSpec.Image -> ImageDecoration(spec)
        is DecorationSpec.Logo -> LogoDecoration(spec)
        else -> {
        }
    }
}
