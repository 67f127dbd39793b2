/*
 * Renders a replacement card in Compose. CardBox supplies the padded, shadowed, rounded surface,
 * and ReplacementCard fills it with a column of two titles, product details, pills and an optional
 * choices row, all read from one ICReplacementCardSpec. ProductDetails lays out the image, the
 * name and unit price, and the prices, coloring the current price by whether an original price
 * exists. ReplacementCard also calls the spec's onVisible callback once for each distinct key.
 */
package com.instacart.client.replacements.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

val CardElevation = ElevationLow
val CardShape = RoundedCornerShape(12.dp)
val ReplacementPaddingInternal = 16.dp
val PillBottomPadding = 24.dp
val ChoiceRowBottomPadding = 36.dp

@Composable
fun CardBox(
    modifier: Modifier = Modifier,
    clickAndSemanticsModifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Modifier order matters here. The shadow uses clip = false so it stays visible outside the
    // shape, the background fills the rounded shape, and clip comes before the caller's modifier
    // so anything that modifier draws stays inside the rounded corners. propagateMinConstraints
    // passes the card's minimum size on to the content.
    Box(
        modifier = modifier
            .padding(horizontal = Keyline)
            .shadow(elevation = CardElevation, CardShape, clip = false)
            .background(color = surfaceColor(), shape = CardShape)
            .clip(CardShape)
            .then(clickAndSemanticsModifier),
        propagateMinConstraints = true,
        content = content
    )
}

@Composable
fun ReplacementCard(spec: ICReplacementCardSpec, modifier: Modifier = Modifier, clickAndSemanticsModifier: Modifier = Modifier) {
    CardBox(modifier, clickAndSemanticsModifier) {
        // animateContentSize animates the card's height when its content changes size, for example
        // when the items row appears or disappears.
        Column(
            modifier = Modifier
                .padding(ReplacementPaddingInternal)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Title(spec.title)
            Spacer(modifier = Modifier.height(8.dp))
            ProductDetails(spec)

            Spacer(modifier = Modifier.height(16.dp))
            Title(spec.ifOutOfStock)
            Spacer(modifier = Modifier.height(8.dp))
            with(spec.pills) {
                ReplacementPills(choice, spec.onChoiceClick, enabled, refundLoading)
            }

            // Bottom spacing keeps the column's 16dp padding in the total. With items there is a
            // 24dp spacer, then the row's 36 - 16 = 20dp bottom padding, which adds up to 36dp
            // below the row. Without items there is a spacer of 24 - 16 = 8dp, so the gap below
            // the pills is 24dp.
            spec.items?.let { items ->
                Spacer(modifier = Modifier.height(PillBottomPadding))
                ReplacementChoicesRow(
                    items,
                    Modifier.padding(bottom = ChoiceRowBottomPadding - ReplacementPaddingInternal)
                )
            } ?: Spacer(modifier = Modifier.height(PillBottomPadding - ReplacementPaddingInternal))
        }
    }

    val key = spec.key
    // The effect is keyed on spec.key, so onVisible runs on first composition and again only when
    // the key changes. Recompositions with the same key do not call it again.
    LaunchedEffect(key) {
        spec.onVisible()
    }
}

@Composable
private fun ProductDetails(spec: ICReplacementCardSpec) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The image sits in a fixed 48dp box, so the text columns line up the same way whatever
        // size the image is.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.TopStart
        ) {
            with(spec.image) { Content() }
        }

        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives this column whatever width the image and price column leave, so a long
        // name is cut to one ellipsized line and does not push the prices.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                spec.nameAndQty,
                style = TextStyleSpec.BodyMedium1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                spec.pricePerUnit,
                style = TextStyleSpec.BodySmall2,
                color = ColorSpec.SystemGrayscale50.value()
            )
        }

        Spacer(modifier = Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val currentPrice = spec.currentPrice
            val originalPrice = spec.originalPrice
            // When currentPriceAlt resolves to a string, it becomes the accessibility description;
            // otherwise the modifier is left unchanged. The price uses the promotional color only
            // when an original price is present, and gray otherwise.
            Text(
                modifier = Modifier.then(spec.currentPriceAlt?.stringValue()?.let { currentPriceAlt ->
                    Modifier.semantics(mergeDescendants = false) { contentDescription = currentPriceAlt }
                } ?: Modifier),
                spec = currentPrice,
                style = TextStyleSpec.BodyMedium1.copy(
                    color = when (originalPrice) {
                        null -> ColorSpec.SystemGrayscale70
                        else -> ColorSpec.BrandPromotionalRegular
                    }
                )
            )


            // The original price is shown only when it is non-null, below the current price in a
            // lighter gray.
            if (originalPrice != null) {
                Text(
                    modifier = Modifier.then(spec.originalPriceAlt?.stringValue()?.let { originalPriceAlt ->
                        Modifier.semantics(mergeDescendants = false) {
                            contentDescription = originalPriceAlt
                        }
                    } ?: Modifier),
                    spec = originalPrice,
                    style = TextStyleSpec.BodyMedium3.copy(
                        color = ColorSpec.SystemGrayscale50
                    )
                )
            }
        }
    }
}

@Composable
private fun Title(spec: TextSpec) {
    // The same small body style is used for both the card title and the out-of-stock heading.
    Text(
        spec,
        style = TextStyleSpec.BodySmall1
    )
}
