/*
 * Draws a rounded, clickable button showing an icon and an item count, configured entirely by a
 * CartButtonSpec. The spec's size picks a minimum height, corner radius and horizontal padding
 * from the constants below. The spec's type picks the icon and the plural string used as the
 * accessibility description. A count of zero switches the background, icon, text and ripple to
 * grayscale, and the colors animate when that state flips. The private functions at the end call
 * CartButton with fixed specs covering both sizes, both types, and counts of 0 and 3.
 */
package com.instacart.design.compose.molecules.buttons

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.BodyMedium1
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.foundation.pluralsResource
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.buttons.CartButtonSpec

/**
 * Used only as a minimum height, so content taller than this can still grow the button.
 */
val CartButtonHeightCompact = 32.dp

val CartButtonHeightRegular = 40.dp

val CartButtonRadiusCompact: Dp = 16.dp

val CartButtonRadiusRegular: Dp = 24.dp

val InternalCartButtonPaddingHorizontalCompact: Dp = 12.dp

val InternalCartButtonPaddingHorizontalRegular: Dp = 16.dp

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun CartButton(
    spec: CartButtonSpec,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Destructuring a three-item List relies on the order height, radius, padding in both
    // branches; swapping entries would silently misassign Dp values. Keyed on size, so the list is
    // rebuilt only when the size changes.
    val (height, radius, paddingHorizontal) = remember(spec.size) {
        when (spec.size) {
            CartButtonSpec.Size.Compact -> listOf(CartButtonHeightCompact, CartButtonRadiusCompact, InternalCartButtonPaddingHorizontalCompact)
            CartButtonSpec.Size.Regular -> listOf(CartButtonHeightRegular, CartButtonRadiusRegular, InternalCartButtonPaddingHorizontalRegular)
        }
    }
    // Only exactly zero counts as empty; any other value, negative included, gets the
    // brand-colored filled look.
    val isEmpty = spec.count == 0
    val shape = RoundedCornerShape(radius)
    val icon = when (spec.type) {
        CartButtonSpec.Type.Cart -> Icons.Cart
        CartButtonSpec.Type.ActiveOrder -> Icons.Bag
    }
    // When the count crosses zero, this and the next two colors fade to their new targets instead
    // of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = if (isEmpty) LocalColors.current.systemGrayscale10 else LocalColors.current.brandPrimaryRegular,
    )
    val iconColor by animateColorAsState(targetValue = if (isEmpty) LocalColors.current.systemGrayscale70 else SystemGrayscale00)
    val textColor by animateColorAsState(targetValue = if (isEmpty) LocalColors.current.systemGrayscale70 else SystemGrayscale00)
    // The ripple color is not animated, so it switches at once when the empty state changes.
    val indication: Indication = rememberRipple(color = if (isEmpty) LocalColors.current.systemGrayscale70 else SystemGrayscale00)

    // The count is passed twice: once to choose the plural form and once as the format argument
    // inserted into the string.
    val cartContentDescription = when (spec.type) {
        CartButtonSpec.Type.Cart -> pluralsResource(R.plurals.cp_cart_button_content_description, spec.count, spec.count)
        CartButtonSpec.Type.ActiveOrder -> pluralsResource(R.plurals.cp_cart_button_order_content_description, spec.count, spec.count)
    }

    // The background is drawn with the shape before clip, and clip comes before clickable, so the
    // ripple is confined to the rounded outline. The semantics block gives the whole button the
    // count-based description.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .defaultMinSize(minHeight = height)
            .background(backgroundColor, shape)
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = true,
                role = Role.Button,
                onClick = spec.onClick,
            )
            .semantics { this.contentDescription = cartContentDescription }
    ) {
        // Centered inside the Box, so when the Box is wider or taller than the Row, the icon and
        // count stay in the middle.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = paddingHorizontal),
        ) {
            // No description of its own, because the Box already announces the item count for the
            // button.
            Icon(icon, null, tint = iconColor)
            Spacer(Modifier.size(4.dp))
            // Animates each change of count; going from 2 to 3, the new "3" slides up from below
            // while the "2" slides out the top, and going from 3 to 2 does the reverse.
            AnimatedContent(
                targetState = spec.count,
                transitionSpec = {
                    // A growing count enters from below, a shrinking one from above.
                    val transition = if (targetState > initialState) {
                        // The lambda's height is the measured content height in pixels, not the
                        // outer Dp height it shadows; a positive offset starts the new text one
                        // full height below.
                        slideInVertically(initialOffsetY = { height -> height }) + fadeIn() with slideOutVertically(targetOffsetY = { height -> -height }) + fadeOut()
                    } else {
                        // Also covers equal counts, though AnimatedContent only runs a transition
                        // when targetState changes.
                        slideInVertically(initialOffsetY = { height -> -height }) + fadeIn() with slideOutVertically(targetOffsetY = { height -> height }) + fadeOut()
                    }
                    transition using SizeTransform(clip = false)
                },
            ) { count ->
                BasicText(text = count.toString(), style = BodyMedium1.copy(color = textColor), maxLines = 1)
            }
        }
    }
}

/**
 * The empty active order state: with a count of 0, it shows the Bag icon on a grayscale
 * background.
 */
@Composable
private fun CompactEmptyActiveOrderButton() {
    CartButton(
        CartButtonSpec(
            count = 0,
            size = CartButtonSpec.Size.Compact,
            type = CartButtonSpec.Type.ActiveOrder,
        )
    )
}

@Composable
private fun CompactEmptyCartButton() {
    CartButton(
        CartButtonSpec(
            count = 0,
            size = CartButtonSpec.Size.Compact,
            type = CartButtonSpec.Type.Cart,
        )
    )
}

/**
 * With a count of 3, the button uses the brand background and light icon and text colors.
 */
@Composable
private fun CompactFilledActiveOrderButton() {
    CartButton(
        CartButtonSpec(
            count = 3,
            size = CartButtonSpec.Size.Compact,
            type = CartButtonSpec.Type.ActiveOrder,
        )
    )
}

@Composable
private fun CompactFilledCartButton() {
    CartButton(
        CartButtonSpec(
            count = 3,
            size = CartButtonSpec.Size.Compact,
            type = CartButtonSpec.Type.Cart,
        )
    )
}

@Composable
private fun RegularEmptyActiveOrderButton() {
    CartButton(
        CartButtonSpec(
            count = 0,
            size = CartButtonSpec.Size.Regular,
            type = CartButtonSpec.Type.ActiveOrder,
        )
    )
}

@Composable
private fun RegularEmptyCartButton() {
    CartButton(
        CartButtonSpec(
            count = 0,
            size = CartButtonSpec.Size.Regular,
            type = CartButtonSpec.Type.Cart,
        )
    )
}

/**
 * The Regular size uses a 40dp height, a 24dp radius and 16dp horizontal padding.
 */
@Composable
private fun RegularFilledActiveOrderButton() {
    CartButton(
        CartButtonSpec(
            count = 3,
            size = CartButtonSpec.Size.Regular,
            type = CartButtonSpec.Type.ActiveOrder,
        )
    )
}

@Composable
private fun RegularFilledCartButton() {
    CartButton(
        CartButtonSpec(
            count = 3,
            size = CartButtonSpec.Size.Regular,
            type = CartButtonSpec.Type.Cart,
        )
    )
}
