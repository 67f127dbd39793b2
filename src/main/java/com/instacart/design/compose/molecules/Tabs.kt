/*
 * Lays out a row of equal-width text tabs and slides a rounded bar under the selected one. Tabs
 * measures the container once in a SubcomposeLayout, gives every Tab the same width minus one gap,
 * and places them side by side. It then works out each tab's left edge and width in dp and
 * composes the Indicator afterwards, so that tabIndicatorOffset can animate to the selected tab's
 * position. Tab takes its animated text color from the LocalContentColor that TabTransition
 * provides.
 */
package com.instacart.design.compose.molecules

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.BodyMedium1
import com.instacart.design.compose.atoms.BodyMedium2
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.utils.BoundFunction
import com.instacart.design.compose.utils.TransitionUtils.animateSelectionColor

private val IndicatorHeight = 2.dp
private val TabTextHeight = 40.dp
private val TabGap = 8.dp
/**
 * Each tab is placed half a gap inside its slot. Trimming half a gap from Keyline therefore puts
 * the first tab's edge exactly on Keyline.
 */
private val TabContainerHorizontalPadding = Keyline - TabGap / 2
private val TabContainerVerticalPadding = 12.dp

private val RippleShapeSelected = RoundedCornerShape(
  topStart = TabGap,
  topEnd = TabGap,
)
/**
 * Unselected tabs clip their ripple to all four rounded corners. Selected tabs use
 * RippleShapeSelected, which rounds only the top corners.
 */
private val RippleShape = RoundedCornerShape(TabGap)

/**
 * Row of equally wide tabs with an animated selection indicator.
 *
 * @param selectedTabIndex Current selected tab index
 * @param tabs List of tab labels
 * @param onTabClick Listener triggered when tab is clicked at provided index
 * @param modifier [Modifier] for row
 * @param bottomPadding [Dp] bottom padding of the tab row
 */
@Composable
fun Tabs(
  selectedTabIndex: Int,
  tabs: List<String>,
  onTabClick: (Int) -> Unit,
  modifier: Modifier = Modifier,
  bottomPadding: Dp = TabContainerVerticalPadding
) {
  val tabContainerModifier = modifier
    .selectableGroup()
    .padding(horizontal = TabContainerHorizontalPadding)
    .padding(
      top = TabContainerHorizontalPadding,
      bottom = bottomPadding
    )

  Box(modifier = tabContainerModifier) {
    // Tab Texts
    SubcomposeLayout(modifier = Modifier.fillMaxWidth()) { constraints ->
      val containerWidth = constraints.maxWidth
      // The enum keys keep the tab slot and the indicator slot as separate subcompositions within
      // one measure pass.
      val tabMeasurables = subcompose(TabSlots.Tabs) {
        tabs.forEachIndexed { index, label ->
          Tab(
            label = label,
            selected = index == selectedTabIndex,
            onClick = BoundFunction(index, onTabClick)
          )
        }
      }

      val tabCount = tabMeasurables.size
      val tabGapPx = TabGap.roundToPx()
      // Integer division drops the remainder. For example, 1000px with two tabs and a 16px gap
      // gives 1000 / 2 - 16 = 484px per tab.
      val tabWidth = (containerWidth / tabCount) - tabGapPx

      // Measure each tab title with exact width
      val tabPlaceables = tabMeasurables.map { measurable ->
        measurable.measure(
          constraints.copy(
            minWidth = tabWidth,
            maxWidth = tabWidth,
          )
        )
      }

      // Get row height from the tallest tab title
      var rowHeight = 0
      if (tabPlaceables.isNotEmpty()) {
        // maxOf throws on an empty collection, so it is called only when at least one placeable
        // exists.
        rowHeight = tabPlaceables.maxOf { placeable -> placeable.height }
      }

      // Tab positions in dp, used to place the indicator
      val tabPositions = (0 until tabCount).map { index ->
        val width = tabWidth.toDp()
        // This repeats the pixel placement below in dp, so the indicator lines up with the text.
        // With a 484px tab and an 8dp gap, index 1 starts at half a gap plus one tab width plus
        // one gap.
        val startPadding = TabGap / 2 + (tabWidth.toDp() + TabGap) * index
        TabPosition(
          left = startPadding,
          width = width
        )
      }

      layout(containerWidth, rowHeight) {
        tabPlaceables.forEachIndexed { index, tabPlaceable ->
          tabPlaceable.placeRelative((tabWidth + tabGapPx) * index + tabGapPx / 2, 0)
        }

        // Tab Indicator
        subcompose(TabSlots.Indicator) {
          // The indicator is subcomposed inside the placement block because it needs tabPositions
          // and the selected index. tabPositions[selectedTabIndex] requires the index to fall
          // within tabs.
          Indicator(modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
        }.forEach { measurable ->
          // Indicator's width is equal to the whole row width
          measurable.measure(Constraints.fixed(containerWidth, rowHeight)).placeRelative(0, 0)
        }
      }
    }
  }
}

/**
 * A single selectable tab whose text color and weight change with selection. Clicks go to onClick
 * only while enabled is true.
 */
@Composable
fun Tab(
  label: String,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
  val rippleIndication = rememberRipple()
  val selectedColor = LocalColors.current.systemGrayscale70
  val defaultColor = LocalColors.current.systemGrayscale50
  val shape = if (selected) RippleShapeSelected else RippleShape

  TabTransition(
    selectedColor = selectedColor,
    baseColor = defaultColor,
    selected = selected
  ) {
    Column(
      modifier = modifier
        .clip(shape)
        .selectable(
          selected = selected,
          interactionSource = interactionSource,
          indication = rippleIndication,
          enabled = enabled,
          role = Role.Tab,
          onClick = onClick
        )
        .fillMaxWidth()
        .height(TabTextHeight),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The color comes from LocalContentColor, which TabTransition sets, so the animated color
      // reaches the text. The weight switches between BodyMedium1 and BodyMedium2.
      val style = (if (selected) BodyMedium1 else BodyMedium2).copy(
        color = LocalContentColor.current,
        textAlign = TextAlign.Center
      )
      // Long labels stay on one line and are cut with an ellipsis, inside the fixed TabTextHeight.
      BasicText(
        text = label,
        style = style,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
    }
  }
}

@Composable
fun TabTransition(
  selectedColor: Color,
  baseColor: Color,
  selected: Boolean,
  content: @Composable () -> Unit
) {
  // Produces a color that animates between baseColor and selectedColor as selected changes.
  val textColor = animateSelectionColor(
    label = "tab text color",
    isSelected = selected,
    selectedColor = selectedColor,
    deselectedColor = baseColor
  )

  // Everything inside content that reads LocalContentColor gets the animated color.
  CompositionLocalProvider(
    LocalContentColor provides textColor,
    content = content
  )
}

@Composable
private fun Indicator(modifier: Modifier = Modifier) {
  // Draws a pill-shaped bar, IndicatorHeight tall with corners of half that height. Its width and
  // offset come from the modifier passed in.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(IndicatorHeight)
      .clip(RoundedCornerShape(IndicatorHeight / 2))
      .background(LocalColors.current.systemGrayscale70)
  )
}

// Slides the indicator to the given tab and sizes it to the tab's width
private fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier = composed(
  inspectorInfo = debugInspectorInfo { }
) {
  val currentTabWidth = currentTabPosition.width
  // Only the left edge animates, over 250 ms. The width changes at once, which works because all
  // tabs share one width.
  val indicatorOffset by animateDpAsState(
    targetValue = currentTabPosition.left,
    animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
  )
  // fillMaxWidth followed by wrapContentSize(BottomStart) anchors the bar at the bottom-left of
  // the full-width box before it is offset.
  fillMaxWidth()
    .wrapContentSize(Alignment.BottomStart)
    .offset(x = indicatorOffset)
    .width(currentTabWidth)
}

@Preview
@Composable
private fun TabsPreview() {
  // Holds the selected index in local state, so clicks in the preview move the indicator.
  val (value, setValue) = remember { mutableStateOf(0) }
  val tabs = listOf("Tab 1", "Tab 2")
  Tabs(
    selectedTabIndex = value,
    tabs = tabs,
    onTabClick = { setValue(it) }
  )
}

@Preview
@Composable
private fun TabPreview() {
  // Toggles selection on each click to show the color and weight transition.
  val (value, setValue) = remember { mutableStateOf(true) }
  Tab(
    label = "Tab",
    selected = value,
    onClick = { setValue(!value) }
  )
}

/**
 * Slot keys for the two SubcomposeLayout passes in Tabs.
 */
private enum class TabSlots {
  Tabs, Indicator
}
