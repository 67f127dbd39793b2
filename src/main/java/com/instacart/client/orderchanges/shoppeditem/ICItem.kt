/*
 * Draws one clickable row of an order-changes list from an ICItemSpec, using a single
 * ConstraintLayout. The row has a quantity column, a square image with an optional check mark, a
 * middle column of status, name and size, and a right column with one or two prices. Two packed
 * vertical chains keep the middle and right columns grouped and vertically centred. The status,
 * the second price and the check mark are only composed when the spec asks for them, and a tap
 * anywhere on the row calls spec.onClick.
 */
package com.instacart.client.orderchanges.shoppeditem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.client.orderchanges.OrderChangesItemElevation
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.LocalLightMode
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.rememberRipple

private val VerticalPadding = 8.dp
private val ImageSize = 48.dp
private val IconSize = 22.dp
/**
 * A fixed price width leaves the title a width that can be predicted from the row width alone.
 */
private val PriceWidth = 70.dp

// Detrimental color, with a darker variant outside of light mode
private val StatusColor = object : ColorSpec {
  @Composable
  override fun value(): Color =
    if (LocalLightMode.current) {
      ColorSpec.SystemDetrimentalRegular.value()
    } else {
      ColorSpec.SystemDetrimentalExtraDark.value()
    }
}

@Composable
fun Item(
  spec: ICItemSpec,
  modifier: Modifier = Modifier,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
  // clickable comes before both paddings, so the ripple and the touch target also cover the padded
  // area.
  ConstraintLayout(
    modifier = modifier
      .clickable(
        interactionSource = interactionSource,
        indication = rememberRipple(),
        onClick = spec.onClick
      )
      .padding(vertical = VerticalPadding)
      .padding(end = Keyline)
      .fillMaxWidth()
  ) {
    // createRefs supports destructuring, and eight references are taken here, one for each
    // possible child.
    val refs = createRefs()
    val firstViewRef = refs.component1()
    val imageRef = refs.component2()
    val secondViewRef = refs.component3()
    val statusRef = refs.component4()
    val titleRef = refs.component5()
    val descriptionRef = refs.component6()
    val priceRef = refs.component7()
    val descriptionSecondRef = refs.component8()
    // The chain's ends are status top on the parent top and description bottom on the parent
    // bottom, and Packed keeps the three texts together in the middle.
    createVerticalChain(statusRef, titleRef, descriptionRef, chainStyle = ChainStyle.Packed)
    createVerticalChain(priceRef, descriptionSecondRef, chainStyle = ChainStyle.Packed)
    Text(
      spec = spec.quantity,
      modifier = Modifier.constrainAs(firstViewRef) {
        // Linking both top and bottom to the parent centres the 48dp quantity column vertically.
        start.linkTo(anchor = parent.start, margin = Keyline)
        top.linkTo(anchor = parent.top)
        bottom.linkTo(anchor = parent.bottom)
        width = Dimension.value(48.dp)
      },
      style = TextStyleSpec.BodyLarge1
    )
    ContentBox(
      spec.image,
      modifier = Modifier.constrainAs(imageRef) {
        // The image sits at a fixed 80dp from the start rather than after the quantity, so a wide
        // quantity can never shift it.
        start.linkTo(anchor = parent.start, margin = 80.dp)
        width = Dimension.value(ImageSize)
        height = Dimension.value(ImageSize)
        top.linkTo(anchor = parent.top)
        bottom.linkTo(anchor = parent.bottom)
      }
    )
    if (spec.hasCheckMarkIcon) {
      CheckMark(
        modifier = Modifier.constrainAs(secondViewRef) {
          width = Dimension.value(IconSize)
          height = Dimension.value(IconSize)
          // Top and bottom both link to the image's top edge, and start and end both link to its
          // end edge, so the 22dp icon is centred on the image's top-end corner and overhangs it
          // by 11dp each way.
          bottom.linkTo(anchor = imageRef.top)
          end.linkTo(anchor = imageRef.end)
          start.linkTo(anchor = imageRef.end)
          top.linkTo(anchor = imageRef.top)
        }
      )
    }
    spec.status?.let {
      Text(
        spec = it,
        modifier = Modifier
          .constrainAs(statusRef) {
            // fillToConstraints between the title's start and end gives the status exactly the
            // title's width.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            start.linkTo(anchor = titleRef.start)
            end.linkTo(anchor = titleRef.end)
            top.linkTo(anchor = parent.top)
          }
          .padding(bottom = 2.dp),
        style = TextStyleSpec.BodySmall2,
        color = StatusColor.value()
      )
    }
    Text(
      spec = spec.name,
      modifier = Modifier.constrainAs(titleRef) {
        // Width is what lies between 23dp after the image and 2dp before the price. In a
        // 400dp-wide content area, the title starts at 80+48+23=151 and ends at 400-70-2=328, so
        // it is 177dp wide.
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
        start.linkTo(anchor = imageRef.end, margin = 23.dp)
        end.linkTo(anchor = priceRef.start, margin = 2.dp)
      },
      style = TextStyleSpec.BodySmall2,
      maxLines = 2,
      overflow = TextOverflow.Ellipsis
    )
    Text(
      spec = spec.size,
      modifier = Modifier
        .constrainAs(descriptionRef) {
          width = Dimension.fillToConstraints
          height = Dimension.wrapContent
          bottom.linkTo(anchor = parent.bottom)
          start.linkTo(anchor = titleRef.start)
          end.linkTo(anchor = titleRef.end)
        }
        .padding(top = 2.dp),
      style = TextStyleSpec.BodySmall2,
      color = ColorSpec.SystemGrayscale50.value()
    )
    Text(
      spec = spec.price,
      modifier = Modifier.constrainAs(priceRef) {
        width = Dimension.value(PriceWidth)
        height = Dimension.wrapContent
        // Price is pinned to the top and the second price to the bottom, and their packed chain
        // pulls the two together.
        top.linkTo(anchor = parent.top)
        end.linkTo(anchor = parent.end)
      },
      textAlign = TextAlign.End,
      style = spec.priceTextStyle ?: TextStyleSpec.BodySmall2
    )
    // The null check lets spec.priceSecond be passed as a non-null text.
    if (spec.priceSecond != null) {
      Text(
        spec = spec.priceSecond,
        modifier = Modifier.constrainAs(descriptionSecondRef) {
          width = Dimension.value(PriceWidth)
          height = Dimension.wrapContent
          end.linkTo(anchor = parent.end)
          bottom.linkTo(anchor = parent.bottom)
        },
        textAlign = TextAlign.End,
        style = TextStyleSpec.BodySmall3,
        color = ColorSpec.SystemGrayscale50.value()
      )
    }
  }
}

@Composable
private fun CheckMark(modifier: Modifier = Modifier) {
  Icon(
    icon = Icons.Approved,
    contentDescription = ResourceText(R.string.ic__order_changes_found_item),
    modifier = modifier,
    tint = ColorSpec.BrandPrimaryRegular.value()
  )
}

@Composable
private fun PreviewItem() {
  // Sample row with every optional part filled in, drawn on the same shadow and surface colour the
  // order-changes list items use.
  Item(
    spec = ICItemSpec(
      quantity = ValueText("1"),
      image = ItemPlaceholderSpec(),
      hasCheckMarkIcon = true,
      name = ValueText("Simply Cranberry All Natural Cranberry Cocktail"),
      status = ValueText("By your request"),
      size = ValueText("1.15 fl oz"),
      price = ValueText("$17.43"),
      priceSecond = ValueText("$27.43"),
      onClick = {},
      key = "key"
    ),
    modifier = Modifier
      .shadow(elevation = OrderChangesItemElevation)
      .background(color = surfaceColor())
  )
}
