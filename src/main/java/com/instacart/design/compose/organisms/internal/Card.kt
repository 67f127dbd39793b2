/*
 * Builds the shared card shell and its leading decorations. CardContainer pads an outer Box
 * according to the card type, then places a full-width, rounded Surface with low elevation inside
 * it to hold the caller's content. Each decoration composable sizes a Box to a fixed square and
 * draws an optional slot from a DecorationSpec inside it. The logo and icon variants also add a
 * thin grayscale border and clip to a circle or a rounded square. The constants are chained, so
 * changing CardCornerRadius or the shopper-batch vertical padding also shifts other padding and
 * the icon's corners.
 */
package com.instacart.design.compose.organisms.internal

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.card.DecorationSpec

internal val CardCornerRadius: Dp = 12.dp
internal val ContainerHorizontalPaddingStandard: Dp = Keyline
/**
 * Standard vertical padding tracks the corner radius, so it is 12.dp.
 */
internal val ContainerVerticalPaddingStandard: Dp = CardCornerRadius
internal val ContainerHorizontalPaddingShopperBatch: Dp = ContainerHorizontalPaddingStandard
internal val ContainerVerticalPaddingShopperBatch: Dp = 8.dp
internal val IconSize: Dp = 48.dp
/**
 * Icon corners reuse the shopper-batch vertical padding, giving an 8.dp radius.
 */
internal val IconDecorationShape: RoundedCornerShape = RoundedCornerShape(ContainerVerticalPaddingShopperBatch)

@Composable
internal fun CardContainer(
    cardType: CardType,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: (() -> Unit)? = null,
    cardContent: @Composable () -> Unit
) {
    // The padding is outside the Surface, so it spaces cards apart rather than insetting content:
    // ShopperBatch gives Keyline by 8.dp and Standard gives Keyline by 12.dp.
    Box(
        modifier = modifier.padding(
            horizontal = when (cardType) {
                CardType.ShopperBatch -> ContainerHorizontalPaddingShopperBatch
                CardType.Standard -> ContainerHorizontalPaddingStandard
            },
            vertical = when (cardType) {
                CardType.ShopperBatch -> ContainerVerticalPaddingShopperBatch
                CardType.Standard -> ContainerVerticalPaddingStandard
            }
        )
    ) {
        // Ripple only when the card is clickable
        Surface(
            interactionSource = interactionSource,
            indication = onClick?.let { rememberRipple() },
            onClick = onClick ?: {},
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            shape = RoundedCornerShape(CardCornerRadius),
            elevation = ElevationLow,
            content = cardContent,
        )
    }
}

@Composable
internal fun LogoDecoration(
    spec: DecorationSpec.Logo,
    modifier: Modifier = Modifier,
) {
    // The border and the clip share CircleShape, so the 40.dp logo is cut to the same circle its
    // outline is drawn on.
    ContentBox(
        contentSlot = spec.logo,
        modifier = modifier
            .size(40.dp)
            .border(
                width = 1.dp,
                color = LocalColors.current.systemGrayscale20,
                shape = CircleShape
            )
            .clip(CircleShape),
    )
}

@Composable
internal fun IconDecoration(spec: DecorationSpec.Icon) {
    Box(
        modifier = Modifier
            .size(IconSize)
            .border(
                width = 1.dp,
                color = LocalColors.current.systemGrayscale20,
                shape = IconDecorationShape
            )
            .clip(IconDecorationShape)
    ) {
        // A null icon leaves an empty 48.dp bordered frame.
        spec.icon?.let { with(it) { Content() } }
    }
}

@Composable
internal fun ImageDecoration(spec: DecorationSpec.Image) {
    Box(modifier = Modifier.size(72.dp)) {
        // Unlike the other decorations, the 72.dp image slot has no border or clip, and a null
        // image leaves blank space.
        spec.image?.let { with(it) { Content() } }
    }
}
