/*
 * Draws a recipe card that shows either real content or gray placeholder shapes, chosen by whether
 * the spec is Loaded or Loading. SpotlightRecipeCard uses ConstraintLayout to stack a top image, a
 * round publisher image straddling the image's bottom edge, and a centered text column.
 * RecipeInformationSection fills that column with text composables or their placeholder bars.
 * Placeholder bars take their heights from lineHeightDp, so each bar matches a line of the style
 * it stands in for. The constants below are shared by text and placeholders, so changing one
 * changes both.
 */
package com.instacart.client.recipes.collection.fixed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.rememberRipple

/**
 * Rounds the card shape and also every placeholder bar.
 */
val CornerRadius = 12.dp
val PublisherImageSize = 48.dp
val LoadingColor = ColorSpec.SystemGrayscale20
val TitleTextStyle = TextStyleSpec.Title2
val TimeTextStyle = TextStyleSpec.Subtitle3
val DescriptionTextStyle = TextStyleSpec.BodyMedium2

/**
 * Callers can pass their own interactionSource to observe presses; otherwise one is remembered per
 * card instance.
 */
@Composable
fun SpotlightRecipeCard(
    spec: SpotlightRecipeSpec,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val shape = RoundedCornerShape(CornerRadius)
    val indication = rememberRipple()
    // The card's width-to-height ratio is fixed at 0.75, so a 300dp-wide card is 400dp tall. The
    // shadow comes before clip so it is drawn outside the rounded shape rather than cut away. The
    // background and clip use the same shape, so the image corners match the card.
    ConstraintLayout(
        modifier = modifier
            .aspectRatio(0.75f)
            .shadow(ElevationLow, shape, clip = false)
            .background(surfaceColor(), shape)
            .clip(shape)
            .then(
                if (spec is SpotlightRecipeSpec.Loaded) {
                    // Only a Loaded card gets click handling and a ripple; a Loading card ignores
                    // taps.
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        role = Role.Button,
                        onClick = spec.onClick
                    )
                } else {
                    Modifier
                }
            )
    ) {
        val (productImageRef, publisherImageRef, informationSectionRef) = createRefs()
        // At a 1.45 ratio, the image in a 300dp-wide card is about 207dp tall and fills the card's
        // top.
        ContentBox(
            contentSlot = when (spec) {
                is SpotlightRecipeSpec.Loaded -> spec.recipeImage
                SpotlightRecipeSpec.Loading -> ImageLoading
            },
            modifier = Modifier
                .aspectRatio(1.45f)
                .constrainAs(productImageRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
        )
        // Centered vertically on the bottom edge of the recipe image
        ContentBox(
            contentSlot = when (spec) {
                is SpotlightRecipeSpec.Loaded -> spec.publisherImage ?: EmptyContent
                // A Loaded spec with no publisher image still gets a 48dp box of EmptyContent, so
                // the text column starts at the same height either way.
                SpotlightRecipeSpec.Loading -> PublisherLoading
            },
            modifier = Modifier
                .size(PublisherImageSize)
                .constrainAs(publisherImageRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking both top and bottom to the image's bottom leaves 24dp of the 48dp
                    // box over the image and 24dp below it.
                    top.linkTo(productImageRef.bottom)
                    bottom.linkTo(productImageRef.bottom)
                }
        )
        // The column hangs from the publisher box's bottom. The 38dp bottom padding and 12dp gaps
        // set how much space the text has inside the fixed card height.
        Column(
            modifier = Modifier
                .constrainAs(informationSectionRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(publisherImageRef.bottom)
                }
                .padding(horizontal = 12.dp)
                .padding(top = 12.dp, bottom = 38.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RecipeInformationSection(spec)
        }
    }
}

@Composable
fun RecipeInformationSection(spec: SpotlightRecipeSpec) {
    when (spec) {
        is SpotlightRecipeSpec.Loaded -> {
            Title(spec.recipeTitle)
            Time(spec.recipeTime)
            // With no description, only title and time are shown and no space is reserved for it,
            // unlike the Loading branch, which always shows description bars.
            spec.recipeDescription?.let {
                Description(it)
            }
        }
        SpotlightRecipeSpec.Loading -> {
            TitleLoading()
            TimeLoading()
            DescriptionLoading()
        }
    }
}

@Composable
fun Title(spec: TextSpec) {
    Text(
        spec = spec,
        style = TitleTextStyle,
        color = ColorSpec.SystemGrayscale70.value(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
fun TitleLoading() {
    // Three quarters of the available width, one Title2 line high.
    Box(
        modifier = Modifier
            .fillMaxWidth(.75f)
            .height(lineHeightDp(TitleTextStyle))
            .clip(RoundedCornerShape(CornerRadius))
            .background(LoadingColor.value())
    )
}

@Composable
fun Time(spec: TextSpec) {
    Text(
        spec = spec,
        style = TimeTextStyle,
        color = ColorSpec.SystemGrayscale50.value(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun TimeLoading() {
    // A fixed 34dp width, so its width does not track any real time text.
    Box(
        modifier = Modifier
            .width(34.dp)
            .height(lineHeightDp(TimeTextStyle))
            .clip(RoundedCornerShape(CornerRadius))
            .background(LoadingColor.value())
    )
}

@Composable
fun Description(spec: TextSpec) {
    Text(
        spec = spec,
        style = DescriptionTextStyle,
        color = ColorSpec.SystemGrayscale50.value(),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3
    )
}

@Composable
fun DescriptionLoading() {
    // Both description bars take their height from the Time style's line height, not the
    // description style's.
    val barHeight = lineHeightDp(TimeTextStyle)
    val spacing = 4.dp

    @Composable
    fun loading(widthFraction: Float) {
        Box(
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .height(barHeight)
                .clip(RoundedCornerShape(CornerRadius))
                .background(LoadingColor.value())
        )
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // At 300dp available width, the bars are 255dp and 105dp wide, 4dp apart.
        loading(0.85f)
        loading(0.35f)
    }
}

@Composable
fun lineHeightDp(style: TextStyleSpec): Dp {
    // Converts the style's sp line height to dp using the current Density, so the bar heights
    // follow the user's font scale as the text would.
    return with(LocalDensity.current) { style.value().lineHeight.toDp() }
}
