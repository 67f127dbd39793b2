/*
 * Draws a page indicator for a pager: a row of small gray dots, one per page, with one larger dark
 * dot laid on top in the same box. The larger dot's horizontal offset is computed from the pager's
 * current page plus its fractional scroll offset, so it glides between dots as the user swipes.
 */
package com.instacart.client.recipes.collection.fixed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.instacart.design.compose.atoms.colors.ColorSpec

import kotlin.math.max

val SpaceBetween = 8.dp
val SelectedColor: ColorSpec = ColorSpec.SystemGrayscale70
val UnselectedColor: ColorSpec = ColorSpec.SystemGrayscale30
val SelectedSize = 10.dp
/**
 * Unselected dots are as wide as the gap between them, so the row pitch is 16dp.
 */
val UnselectedSize = SpaceBetween

@Composable
fun Dot(
    size: Dp,
    color: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(size)
            .background(color, shape = CircleShape)
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PageIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SpaceBetween),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With zero pages no gray dots are drawn, but the selected dot below is still drawn.
            repeat(pagerState.pageCount) {
                Dot(
                    size = UnselectedSize,
                    color = UnselectedColor.value()
                )
            }
        }

        // Declared after the row so it draws over it; CenterStart puts both at the left edge and
        // centers them vertically.
        Dot(
            size = SelectedSize,
            color = SelectedColor.value(),
            // Slides the selected dot so it stays centered over the dot of the current scroll position
            modifier = Modifier.offset {
                val position = (pagerState.currentPage + pagerState.currentPageOffset)
                // max keeps the upper bound at least 0; with zero pages coerceIn would otherwise
                // get an empty range and throw.
                val maxPosition = max(0, pagerState.pageCount - 1)
                val coercedPosition = position.coerceIn(0f, maxPosition.toFloat())

                val betweenOffset = (SelectedSize.roundToPx() + SpaceBetween.roundToPx())

                val diff = (SelectedSize - UnselectedSize).roundToPx()
                // betweenOffset minus diff is the gray-dot pitch. At density 1: betweenOffset 18,
                // diff 2, so x = 16 × position.
                val x = (betweenOffset - diff) * coercedPosition
                // Shifting left by half the size difference centers the dot: at position 1, x = 16
                // - 1 = 15, centre 20, matching the second gray dot's centre.
                IntOffset(x = (x - diff / 2).toInt(), y = 0)
            }
        )
    }
}
