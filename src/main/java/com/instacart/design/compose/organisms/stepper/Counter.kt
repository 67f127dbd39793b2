/*
 * Draws the expanded quantity stepper as one gray row: a decrement button, a centred quantity
 * label and an increment button. A custom measure policy fixes each button to a square of icon
 * plus padding and gives the label the same height. The row then either fills a fixed width or is
 * as wide as its three parts. Both buttons send their action to the spec's quantity-picker
 * callback.
 */
package com.instacart.design.compose.organisms.stepper

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.recyclerview.R.dimen
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.BodyLarge1
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.SmallStepperSpec
import com.instacart.design.compose.utils.BoundFunction

/**
 * Together these set the button square: 6 + 24 + 6 = 36 dp per side.
 */
private val IconSize = 24.dp
private val IconPadding = 6.dp

@Composable
fun Counter(spec: SmallStepperSpec.Expanded) {
  // The showTrashIcon flag picks both the drawable and its matching content description, so the
  // icon and its spoken label always change together.
  val decrementIcon = if(spec.showTrashIcon) R.drawable.ds_adjust_trash else R.drawable.ds_actions_subtract
  val decrementContentDescription = if(spec.showTrashIcon) R.string.cp_remove else R.string.cp_decrement_qty
  val subtract = painterResource(id = decrementIcon)
  val cd = stringResource(id = decrementContentDescription)
  val grayTint = LocalColors.current.systemGrayscale70
  // SrcIn keeps the drawable's shape and replaces its colour with the same gray that tints the
  // increment icon.
  val filter = ColorFilter.tint(grayTint, BlendMode.SrcIn)
  val labelAction = SmallStepperSpec.Action.Decrement
  Layout(
    modifier = Modifier,
    measurePolicy = object: MeasurePolicy{
      override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
      ): MeasureResult {
        // Children arrive in content order, so exactly three are expected here: decrement image,
        // quantity text, increment icon. Changing that order or count breaks these indexes.
        val left = measurables[0]
        val label = measurables[1]
        val right = measurables[2]

        // Button side in pixels, also used as the row height.
        val sidePx = (IconPadding * 2 + IconSize).roundToPx()

        val hasMaxWidth = constraints.hasFixedWidth && constraints.hasBoundedWidth
        // With a fixed width, the label must fill what the two squares leave. For example, a 300
        // px width with 54 px squares leaves a 192 px minimum. The maximum is unbounded, so the
        // parent does not cap the label.
        val labelPlaceable = label.measure(
          Constraints(
            minWidth = if (hasMaxWidth) {
              (constraints.minWidth - sidePx*2)
            } else {
              // Otherwise the label takes its own width, which is at least the 92 dp default
              // minimum.
              0
            },
            maxWidth = Constraints.Infinity,
            minHeight = sidePx,
            maxHeight = sidePx,
          )
        )

        val squarePlaceableConstraints = Constraints.fixed(sidePx, sidePx)
        val leftPlaceable = left.measure(squarePlaceableConstraints)
        val rightPlaceable = right.measure(squarePlaceableConstraints)

        // respect constraints if width is bound
        val width = if (constraints.hasFixedWidth && constraints.hasBoundedWidth) {
          constraints.maxWidth
        } else {
          leftPlaceable.width + labelPlaceable.width + rightPlaceable.width
        }

        return layout(width, sidePx) {
          leftPlaceable.place(0, 0)
          labelPlaceable.place(leftPlaceable.width, 0)
          // The increment button is pinned to the right edge, so with a fixed width it sits flush
          // right.
          rightPlaceable.place(width - rightPlaceable.width, 0)
        }
      }
    },
    content = {
      Image(
        painter = subtract,
        contentDescription = cd,
        modifier = Modifier
          .composed {
            // Composed lets each button remember its own interaction source. Clickable comes
            // before padding here, so the whole 36 dp square takes taps, with an unbounded ripple
            // of 20 dp radius.
            clickable(
              indication = rememberRipple(bounded = false, radius = 20.dp),
              interactionSource = remember { MutableInteractionSource() },
              role = Role.Button,
              onClick = BoundFunction(labelAction, spec.onQuantityPickerChange)
            )
          }
          .padding(IconPadding)
          .size(IconSize),
        colorFilter = filter
      )
      BasicText(
        text = dimen.formatQuantity(spec.quantity, spec.unit),
        modifier = Modifier
          .defaultMinSize(minWidth = 92.dp)
          .padding(top = 4.dp, bottom = 6.dp),
        style = BodyLarge1.copy(
          color = LocalColors.current.systemGrayscale70,
          textAlign = TextAlign.Center
        ),
        maxLines = 1
      )
      Icon(
        icon = Icons.Add,
        contentDescription = ResourceText(R.string.cp_increment_qty),
        modifier = Modifier
          .padding(IconPadding)
          .size(IconSize)
          .composed {
            // Here clickable follows padding and size, so it wraps only the 24 dp icon area.
            clickable(
              indication = rememberRipple(bounded = false, radius = 20.dp),
              interactionSource = remember { MutableInteractionSource() },
              role = Role.Button,
              onClick = BoundFunction(SmallStepperSpec.Action.Increment, spec.onQuantityPickerChange),
            )
          },
        tint = LocalColors.current.systemGrayscale70
      )
    }
  )
}
