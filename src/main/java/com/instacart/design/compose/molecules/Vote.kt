/*
 * Draws a two-choice vote control: a thumbs-up and a thumbs-down button side by side, each
 * labelled from VoteSpec. Vote reads the selection from the spec, marks the matching Thumb as
 * selected, and gives each Thumb a click handler built by buildOnClick. The control keeps no
 * selection state of its own. A tap only reports the new selection through spec.onClick, so the
 * caller must pass back an updated spec before the highlight changes.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.VoteSpec

/**
 * The clip uses this shape, so the ripple and the tap area stop at the rounded corners.
 */
private val RippleShape = RoundedCornerShape(12.dp)


@Composable
fun RowScope.Thumb(label: TextSpec, isUp: Boolean, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalColors.current
    // The icon and the label share this colour, so both switch together when the thumb is
    // selected.
    val color = if (selected) colors.brandPrimaryRegular else colors.systemGrayscale50
    val iconRes = if (isUp) R.drawable.ds_performance_like else R.drawable.ds_performance_dislike
    val ripple = rememberRipple()
    val interactionSource = remember { MutableInteractionSource() }
    // With weight 0.5f on each thumb, the two split the space left after the spacers. In a 360dp
    // row with a 16dp keyline, each thumb gets (360 - 2*16 - 12) / 2 = 158dp.
    Box(
        modifier = Modifier
            .weight(0.5f)
            .sizeIn(minHeight = 40.dp)
            .clip(RippleShape)
            .selectable(
                selected = selected,
                role = Role.Button,
                onClick = onClick,
                indication = ripple,
                interactionSource = interactionSource,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon has no description of its own; the label text next to it names the button.
            Image(painter = painterResource(iconRes), contentDescription = null, colorFilter = ColorFilter.tint(color))
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                spec = label,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = TextStyleSpec.BodyMedium1,
                color = color,
            )
        }
    }
}

// Tapping the side that is already selected clears the selection.
@Composable
private inline fun buildOnClick(spec: VoteSpec, side: VoteSpec.Selection): () -> Unit =
    remember(spec.onClick, spec.selection, side) {
        {
            // With Yes selected, tapping Yes reports None and tapping No reports No.
            val selection = if (spec.selection == side) VoteSpec.Selection.None else side
            // If onClick is null, a tap reports nothing and the selection stays as the spec gives
            // it.
            spec.onClick?.invoke(selection)
        }
    }


@Composable
fun Vote(spec: VoteSpec, modifier: Modifier = Modifier, keyline: Dp = Keyline) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // When this check passes, a spacer of the keyline width sits at each end of the row; the
        // check at the trailing spacer is the same.
        if (keyline.isSpecified && Keyline > 0.dp) {
            Spacer(modifier = Modifier.width(keyline))
        }
        Thumb(
            label = spec.labelYes,
            isUp = true,
            selected = spec.selection == VoteSpec.Selection.Yes,
            onClick = buildOnClick(spec, VoteSpec.Selection.Yes)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Thumb(
            label = spec.labelNo,
            isUp = false,
            selected = spec.selection == VoteSpec.Selection.No,
            onClick = buildOnClick(spec, VoteSpec.Selection.No)
        )
        if (keyline.isSpecified && Keyline > 0.dp) {
            Spacer(modifier = Modifier.width(keyline))
        }
    }
}

@Composable
private fun Preview() {
    // The callback does nothing, so taps in the preview leave Yes selected.
    Vote(VoteSpec(ValueText("yes"), ValueText("no"), selection = VoteSpec.Selection.Yes, onClick = {}))
}
