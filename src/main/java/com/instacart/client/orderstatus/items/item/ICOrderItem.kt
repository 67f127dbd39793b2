/*
 * Renders one order-status item row in Compose from a single ICOrderItemSpec: a clipped image, a
 * text body that takes the leftover width, and a fixed-width price column. OrderItem lays out the
 * row and hands parts of the spec to the private Body and Price composables. Body stacks the name
 * and size, then the replacement line and button when present. Price shows an optional View-based
 * quantity picker above the current price and an optional regular price. Tapping anywhere in the
 * row calls spec.onClick, with a ripple driven by the row's interaction source.
 */
package com.instacart.client.orderstatus.items.item

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import android.view.LayoutInflater
import androidx.compose.ui.viewinterop.AndroidView
import com.instacart.client.order.status.items.databinding.IcOrderStatusQuantityFrameBinding
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.buttons.SmallSecondaryButton
import com.instacart.design.molecules.AddItemButton

/**
 * Used both as the row's top and bottom padding and as the gap before the replacement line and the
 * button in Body.
 */
private val VerticalPadding = 12.dp
private val ImageSize = 40.dp
private val ImageShape = RoundedCornerShape(8.dp)
private val IconSize = 16.dp

/**
 * Always shows the name and the grey size text; each optional section is added only when its spec
 * is non-null, so with neither present the body is just two lines.
 */
@Composable
private fun Body(
    name: TextSpec,
    size: TextSpec,
    replacement: ICOrderItemSpec.Replacement?,
    button: ICOrderItemSpec.Button?,
    modifier: Modifier = Modifier,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
    ) {
        Text(
            spec = name,
            style = TextStyleSpec.BodyMedium2,
        )

        Text(
            spec = size,
            style = TextStyleSpec.BodySmall2,
            color = ColorSpec.SystemGrayscale50.value(),
        )

        // The spacer is inside the null check so that no empty gap is left when there is no
        // replacement.
        if (replacement != null) {
            Spacer(Modifier.height(VerticalPadding))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                IconBox(
                    iconSlot = replacement.icon,
                    modifier = Modifier.size(IconSize)
                )
                Text(
                    spec = replacement.label,
                    style = TextStyleSpec.BodySmall1,
                )
            }
        }

        if (button != null) {
            Spacer(Modifier.height(VerticalPadding))
            // Arguments are passed by position, so they must stay in the order of
            // SmallSecondaryButton's parameters.
            SmallSecondaryButton(
                button.label,
                button.onClick,
                Modifier,
                false,
            )
        }
    }
}

/**
 * The default interaction source is remembered so it survives recomposition; a caller can pass its
 * own to observe this row's press state.
 */
@Composable
fun OrderItem(
    spec: ICOrderItemSpec,

    modifier: Modifier = Modifier,

    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // clickable comes before padding in the chain, so the padded area, including the Keyline
    // margins, is tappable and covered by the ripple.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .clickable(
                onClick = spec.onClick,
                interactionSource = interactionSource,
                indication = rememberRipple(),
            )
            .padding(horizontal = Keyline, vertical = VerticalPadding)
            .fillMaxWidth()
    ) {
        ContentBox(
            contentSlot = spec.image,
            modifier = Modifier
                .size(ImageSize)
                .clip(ImageShape),
        )
        
        Spacer(Modifier.width(8.dp))

        // weight(1f) gives the body whatever width is left after the 40 dp image, the 8 dp spacer
        // and the 80 dp price column, so long names wrap instead of pushing the price out of the
        // row.
        Body(
            name = spec.name,
            size = spec.size,
            replacement = spec.replacement,
            button = spec.button,
            modifier = Modifier.weight(1f),
        )

        Price(
            price = spec.price,
            pickerModel = spec.quantityPicker,
            modifier = Modifier.width(80.dp),
        )
    }
}

/**
 * animateContentSize animates the column's size when its content changes, such as the picker or
 * the regular price appearing or disappearing.
 */
@Composable
private fun Price(
    price: ICOrderItemSpec.Price,
    pickerModel: AddItemButton.Model?,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.Top,
        modifier = modifier.animateContentSize(),
    ) {
        if (pickerModel != null) {
            // The factory inflates the picker layout once for this AndroidView; bind on that root
            // then reaches the addItem child without inflating again.
            AndroidView(
                factory = { ctx -> IcOrderStatusQuantityFrameBinding.inflate(LayoutInflater.from(ctx)).root },
                update = { view ->
                    // The update block runs on every recomposition, so the latest picker model is
                    // pushed into the view each time without rebinding it.
                    IcOrderStatusQuantityFrameBinding.bind(view).addItem.setModel(pickerModel, false)
                }
            )
        }

        // The current price only gets a spoken description when a regular price is shown next to it
        val description = if (price.regular == null) {
            // For example, with current "$6.49" and regular "$8.99", the current price is
            // announced through ic_order_item_current_price and the regular price through
            // ic_order_item_regular_price; with no regular price, the current Text keeps its plain
            // semantics.
            null
        } else {
            stringResource(
                R.string.ic_order_item_current_price,
                price.current.stringValue()
            )
        }
        Text(
            spec = price.current,
            modifier = if (description != null) {
                Modifier.semantics { contentDescription = description }
            } else {
                Modifier
            },
            style = TextStyleSpec.BodyMedium1,
            color = price.currentColor.value(),
        )

        if (price.regular != null) {
            val regularDescription = stringResource(
                R.string.ic_order_item_regular_price,
                price.regular.stringValue()
            )
            Text(
                spec = price.regular,
                modifier = Modifier.semantics { contentDescription = regularDescription },
                style = TextStyleSpec.BodySmall3,
                color = ColorSpec.SystemGrayscale50.value(),
            )
        }
    }
}
