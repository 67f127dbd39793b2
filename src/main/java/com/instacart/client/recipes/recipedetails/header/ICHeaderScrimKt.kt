/*
 * Renders a collapsing recipe header. HeaderScrimContent fades the whole box as the header
 * collapses and stacks three layers: parallax-shifted hero media, top and bottom gradient bands,
 * and the publisher row. Every function reads the same ICScrimScrollData, so the fade, the band
 * offset and the parallax shift all follow one scroll state.
 */
package com.instacart.client.recipes.recipedetails.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import com.instacart.client.starmarket.R

@Composable
internal fun GradientForeground(scope: BoxScope, data: ICScrimScrollData) {
    val endGradientColor = colorResource(R.color.ic__recipe_hero_image_foreground_ends)

    // Each band is 20% of totalRange after converting it from pixels to dp. For example,
    // totalRange 1000px at density 2 is 500dp, which gives 100dp bands.
    val gradientHeight = with(LocalDensity.current) { data.totalRange.toDp() } * 0.2f

    // The top band's graphics layer moves it up by verticalOffset. The bottom band has no
    // translation and stays aligned to the box bottom.
    with(scope) {
        // gradient top
        Box(
            modifier = Modifier
                .height(gradientHeight)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .graphicsLayer { translationY -= data.verticalOffset }
                .background(
                    Brush.verticalGradient(
                        0f to endGradientColor,
                        1f to Color.Transparent,
                    )
                )
        )

        // gradient bottom
        Box(
            modifier = Modifier
                .height(gradientHeight)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        1f to endGradientColor,
                    )
                )
        )
    }
}

@Composable
internal fun HeaderScrimContent(
    spec: ICHeaderScrimSpec,
    scrollData: ICScrimScrollData,
    modifier: Modifier = Modifier,
) {
    val allElementsCollapsedAt = 0.25f
    // Alpha falls to zero only when percentExpanded reaches zero. For example, 0.1 gives 0.4. Any
    // value at or above 0.25 is clamped to full opacity.
    val alpha = (scrollData.percentExpanded / allElementsCollapsedAt).coerceAtMost(1f)

    Box(
        modifier = modifier
            .alpha(alpha)
    ) {
        // When headerMedia is null, only the gradients and the publisher row are drawn.
        spec.headerMedia?.let { headerMedia ->
            ParallaxBox(scrollData, Modifier.matchParentSize()) {
                HeroContent(
                    scrollData = scrollData,
                    headerMedia = headerMedia,
                    imageFactory = spec.imageFactory,
                    videoPreferences = spec.videoPreferences,
                    playerFactory = spec.playerFactory,
                )
            }
        }

        // Draw order sets stacking: the gradients paint over the media, and the publisher row sits
        // on top.
        GradientForeground(this, scrollData)

        ICHeaderPublisherRow(
            spec = spec.publisherRowSpec,
            modifier = Modifier
                .align(Alignment.BottomCenter)
        )
    }
}

@Composable
internal fun ParallaxBox(
    data: ICScrimScrollData,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier
        .graphicsLayer {
            // The offset is in pixels, 55% of the collapsed distance. For example,
            // percentCollapsed 0.5 with totalRange 800 gives 220px.
            translationY = (data.percentCollapsed * data.totalRange) * 0.55f
        },
        content = content
    )
}
