/*
 * Renders a section heading from a SectionTitleSpec, picking one of three layouts based on which
 * optional parts the spec carries. With an action, the whole block becomes a clickable, rippled
 * button laid out with ConstraintLayout. With only a subtitle, title and subtitle are stacked in a
 * Column; otherwise just the title is drawn. Every branch goes through sectionModifier, which can
 * fill the width, pads by the keyline and marks the node as a heading, while Title and SubTitle
 * fix the text styles.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

/**
 * Used to clip the clickable area, so the ripple is drawn with rounded corners rather than a hard
 * rectangle.
 */
private val RippleShape = RoundedCornerShape(12.dp)

@Composable
fun SectionTitle(
    spec: SectionTitleSpec,
    modifier: Modifier = Modifier,
    fillMaxWidth: Boolean = true,
    keyline: Dp = Keyline
) {
    // Action is checked first, so a spec with both an action and a subtitle takes the
    // ConstraintLayout branch, which draws the subtitle itself.
    when {
        spec.action != null -> {
            val rippleModifier = rememberRipple()
            // Remembered so the same interaction source, and any ripple state tied to it, survives
            // recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            // The ripple area extends 4dp beyond the content; the remaining keyline is applied inside it.
            val actionModifier = modifier
                .sectionModifier(fillMaxWidth, 4.dp)
                .clip(RippleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rippleModifier,
                    role = Role.Button,
                    onClick = spec.action.onClick
                )
                .padding((keyline - 4.dp).coerceAtLeast(0.dp))

            // The total inset still equals the keyline: a 16dp keyline gives 4dp outside the clip
            // plus 12dp inside, while a keyline under 4dp is coerced to zero inside, leaving a 4dp
            // inset.
            ConstraintLayout(actionModifier) {
                // The subtitle reference is created even when there is no subtitle; it is then
                // never constrained.
                val (action, title, subtitle) = createRefs()

                Title(
                    spec = spec,
                    modifier = Modifier.constrainAs(title) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        // Ending the title 8dp before the action with fillToConstraints lets a
                        // long title shrink instead of running under the action text.
                        end.linkTo(action.start, margin = 8.dp)
                        width = Dimension.fillToConstraints
                    }
                )

                Text(
                    spec = spec.action.text,
                    modifier = Modifier.constrainAs(action) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        // Aligning baselines keeps the action text level with the title even
                        // though the two use different text styles.
                        baseline.linkTo(title.baseline)
                    },
                    style = TextStyleSpec.BodyMedium1,
                    color = LocalColors.current.brandPrimaryRegular
                )
                spec.subtitle?.let { subtitleSpec ->
                    SubTitle(
                        spec = subtitleSpec,
                        modifier = Modifier.constrainAs(subtitle) {
                            // The subtitle sits below the title but spans to the parent end, so it
                            // can run underneath the action.
                            top.linkTo(title.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                    )
                }
            }
        }
        // Reached only when there is no action.
        spec.subtitle != null -> {
            val sectionModifier = modifier.sectionModifier(fillMaxWidth, keyline)

            Column(
                modifier = sectionModifier
            ) {
                // No spacing is added here; SubTitle supplies its own 4dp top gap.
                Title(spec = spec)
                SubTitle(spec = spec.subtitle)
            }
        }
        else -> {
            // With nothing else to lay out, the section modifier goes straight onto the title
            // text.
            Title(spec = spec, modifier = modifier.sectionModifier(fillMaxWidth, keyline))
        }
    }
}

@Composable
fun SubTitle(
    spec: TextSpec,
    modifier: Modifier = Modifier
) {
    // The 4dp top padding is chained after the caller's modifier, so it lands inside any padding
    // the caller set.
    Text(
        spec = spec,
        modifier = modifier.padding(top = 4.dp),
        style = TextStyleSpec.BodyLarge2,
        color = LocalColors.current.systemGrayscale50
    )
}

@Composable
fun Title(
    spec: SectionTitleSpec,
    modifier: Modifier = Modifier
) {
    // Only the style comes from the spec; the color is whatever Text uses by default.
    Text(
        spec = spec.title,
        modifier = modifier,
        style = spec.titleTextStyle
    )
}

/**
 * Width is filled before padding, so the keyline is inset within the full width; when fillMaxWidth
 * is false the receiver is kept unchanged.
 */
fun Modifier.sectionModifier(fillMaxWidth: Boolean, keyline: Dp) =
    (if (fillMaxWidth) fillMaxWidth() else this)
        .padding(keyline)
        .semantics {
            // Marking the block as a heading lets accessibility services jump between sections.
            heading()
        }

@Preview
@Composable
fun SectionPreview() {
    // Title-only spec, exercising the final else branch.
    SectionTitle(
        spec = SectionTitleSpec(
            key = "title",
            titleTextStyle = TextStyleSpec.Title2,
            title = ValueText("Title")
        )
    )
}

@Preview
@Composable
fun SectionPreviewWithAction() {
    // Action without subtitle, exercising the ConstraintLayout branch with no subtitle
    // constrained.
    SectionTitle(
        spec = SectionTitleSpec(
            key = "title",
            titleTextStyle = TextStyleSpec.Title2,
            title = ValueText("Title "),
            action = SectionTitleSpec.Action(text = ValueText("View more"), onClick = {})
        )
    )
}


@Preview
@Composable
fun SectionCPreview() {
    // Action plus subtitle, which still takes the action branch and places the subtitle under the
    // title.
    SectionTitle(
        spec = SectionTitleSpec(
            key = "title",
            title = ValueText("Title"),
            subtitle = ValueText("Subtitle"),
            action = SectionTitleSpec.Action(text = ValueText("View more"), onClick = {}),
            titleTextStyle = TextStyleSpec.Title2
        )
    )
}
