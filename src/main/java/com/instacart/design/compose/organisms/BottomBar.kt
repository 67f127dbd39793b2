/*
 * Draws a bottom navigation bar as a horizontal row of tabs, each tab built from a
 * BottomBarTabSpec. BottomBar sets up the row's shadow, surface background, insets and fixed
 * height, then hands each spec to Tab. Tab turns one spec into a selectable cell with an optional
 * icon over a one-line label. The icon and label share one colour that depends on whether the tab
 * is selected and on light mode.
 */
package com.instacart.design.compose.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsPadding
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.icons.internal.ContentSlotToIconSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.LabelMedium
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.colors.LocalLightMode
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.BottomBarTabSpec
import com.instacart.design.compose.utils.TransitionUtils.animateSelectionColor

val BottomNavigationHeight = 56.dp
val SpaceBetweenTabs = 4.dp
val IconSize = 24.dp

/**
 * The height modifier comes after navigationBarsPadding, so the 56dp row sits above the navigation
 * bar inset. Because shadow and background come before the padding, they also cover the inset
 * area.
 */
@Composable
internal fun BottomBar(
  tabs: List<BottomBarTabSpec>,
  modifier: Modifier = Modifier
) {
  // semantics selectable group, tab list
  Row(
    modifier = modifier
      // elevation
      .shadow(ElevationHigh, clip = false)
      // background
      .background(surfaceColor())
      // clipToBounds
      .clipToBounds()
      // insets + padding
      .padding(horizontal = Keyline, vertical = 0.dp)
      .navigationBarsPadding()
      // measure
      .fillMaxWidth()
      .height(BottomNavigationHeight)
      // semantics
      .selectableGroup(),
    horizontalArrangement = Arrangement.spacedBy(SpaceBetweenTabs),
    verticalAlignment = Alignment.Top
  ) {
    // at most five tabs are shown
    tabs.take(5).forEach { Tab(it) }
  }
}

/**
 * weight(1f) gives every tab an equal share of the row width that is left after the
 * SpaceBetweenTabs gaps. With five tabs there are four 4dp gaps.
 */
@Composable
fun RowScope.Tab(
  tabSpec: BottomBarTabSpec
) {
  // remember keeps one interaction source across recompositions, so press state and the ripple
  // stay tied to this tab.
  val interactionSource = remember { MutableInteractionSource() }
  // One selection colour feeds both the icon and the label, so the two always match. When
  // selected, the colour is brandPrimaryRegular in light mode and systemGrayscale70 otherwise.
  val color = animateSelectionColor(
    label = "tab color",
    isSelected = tabSpec.selected,
    selectedColor = if (LocalLightMode.current) {
      LocalColors.current.brandPrimaryRegular
    } else {
      LocalColors.current.systemGrayscale70
    },
    deselectedColor = LocalColors.current.systemGrayscale50
  )
  // A null onClick becomes a no-op lambda. The tab still reports Tab role and its selected state
  // to accessibility, but a tap does nothing.
  Box(
    modifier = Modifier
      .weight(1f)
      .selectable(
        selected = tabSpec.selected,
        onClick = tabSpec.onClick ?: {},
        interactionSource = interactionSource,
        indication = rememberRipple(
          bounded = false,
          color = LocalColors.current.systemGrayscale70
        ),
        role = Role.Tab
      ),
    contentAlignment = Alignment.Center
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // With no icon, only the label is shown, centred vertically in the tab.
      tabSpec.icon?.let { icon ->
        IconBox(ContentSlotToIconSlot(icon), color, Modifier.size(IconSize))
      }
      // A null label renders as an empty string, and text is limited to one line.
      BasicText(
        text = tabSpec.label.orEmpty(),
        style = LabelMedium.copy(color = color),
        maxLines = 1
      )
    }
  }
}
