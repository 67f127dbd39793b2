/*
 * Draws a header over scrollable content and collapses or expands it as the content scrolls. The
 * header is composed three times: at progress 1 and 0 only to measure the collapsed and expanded
 * heights, then at the live progress for display. Those heights and the progress are MutableState
 * shared with a TopNavigationNestedScrollConnection, which reads the heights from the last measure
 * pass and writes the progress this layout draws.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

@Composable
fun TopNavigation(
    header: TopNavigationHeader,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable (PaddingValues) -> Unit
) {
    // Progress runs from 0 (expanded) to 1 (collapsed), matching the values passed to the
    // measuring Header calls below.
    val scrollProgress = remember { mutableStateOf(0f) }
    val collapsedTopBarHeight = remember { mutableStateOf(0) }
    val expandedTopBarHeight = remember { mutableStateOf(0) }
    val insetsPadding = rememberInsetsPaddingValues(
        insets = LocalWindowInsets.current.navigationBars,
        applyBottom = true
    )
    val navigationInsetsPadding = insetsPadding.calculateBottomPadding()

    val nestedScroll = remember {
        TopNavigationNestedScrollConnection(
            collapsedTopBarHeight = collapsedTopBarHeight,
            expandedTopBarHeight = expandedTopBarHeight,
            progress = scrollProgress
        )
    }

    SubcomposeLayout(modifier = modifier.fillMaxSize()) { constraints ->
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        // Measured only to learn the collapsed height; these placeables are never placed. Zero
        // minimums let the header take its natural size.
        val fullyCollapsedPlaceables = subcompose(TopNavSlots.TopBarCollapsed) {
            header.Header(progress = 1f)
        }.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        // An empty header gives 0, and equal heights make the header non-collapsible.
        val fullyCollapsedHeight = fullyCollapsedPlaceables.maxByOrNull { it.height }?.height ?: 0
        collapsedTopBarHeight.value = fullyCollapsedHeight
        val fullyExpandedPlaceables = subcompose(TopNavSlots.TopBarExpanded) {
            header.Header(progress = 0f)
        }.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val fullyExpandedHeight = fullyExpandedPlaceables.maxByOrNull { it.height }?.height ?: 0
        expandedTopBarHeight.value = fullyExpandedHeight
        // Reading scrollProgress inside this slot recomposes it whenever the connection changes
        // the progress.
        val topBarPlaceables = subcompose(slotId = TopNavSlots.TopBarCurrent, content = {
            header.Header(progress = scrollProgress.value)
        }).map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val currentTopBarHeight = topBarPlaceables.maxByOrNull { it.height }?.height ?: 0
        // The nested scroll modifier routes scroll deltas from scrollable children through the
        // connection before and after they scroll.
        val contentPlaceables = subcompose(slotId = TopNavSlots.Content, content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(nestedScroll),
                contentAlignment = Alignment.TopStart
            ) {
                // The padding uses the current header height, so it follows the header as it
                // collapses.
                content(
                    TopNavigationPadding(
                        currentTopBarHeight.toDp(),
                        navigationInsetsPadding,
                        contentPadding
                    )
                )
            }
        }).map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        // Both are placed at the origin; the header is placed last so it draws over the content.
        layout(width, height) {
            contentPlaceables.forEach { it.placeRelative(0, 0) }
            topBarPlaceables.forEach { it.placeRelative(x = 0, y = 0) }
        }
    }
}

// The header can only collapse when its collapsed form is shorter than its expanded form.
internal fun isHeaderCollapsible(
    collapsedTopBarHeight: MutableState<Int>,
    expandedTopBarHeight: MutableState<Int>
): Boolean = collapsedTopBarHeight.value < expandedTopBarHeight.value

/**
 * Slot keys that keep the four subcompositions apart, so each header variant and the content keep
 * their own composition.
 */
enum class TopNavSlots {
    TopBarExpanded, TopBarCollapsed, TopBarCurrent, Content
}
