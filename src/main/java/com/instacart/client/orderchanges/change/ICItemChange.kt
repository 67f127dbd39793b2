/*
 * Renders one order-change card in Compose from an ICItemChangeSpec: a title row with an icon, the
 * original item, then an optional substitution note, replacement item and button bar. ItemChange
 * picks the card background from the spec's buttons state and stacks the children in a Column,
 * while Title lays out the icon and title text. The top-level dp constants tie horizontal padding,
 * icon size and text indent together so the title text lands at a fixed offset. Two private
 * previews build sample specs for the review and approved states.
 */
package com.instacart.client.orderchanges.change

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.client.orderchanges.OrderChangesItemElevation
import com.instacart.client.orderchanges.shoppeditem.ICItemSpec
import com.instacart.client.orderchanges.shoppeditem.Item
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.SystemGrayscale10
import com.instacart.design.compose.atoms.colors.internal.ValuesColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

internal val ItemChangeTopVerticalPadding = 16.dp
internal val ItemChangeBottomVerticalPadding = 8.dp
internal val HorizontalPadding = Keyline
internal val IconSize = 32.dp
/**
 * Chosen so the row adds up to 72dp before the text: HorizontalPadding + IconSize (32dp) +
 * TextStartPadding = 72dp, whatever Keyline's value is, so changing either constant keeps the text
 * column in place.
 */
internal val TextStartPadding = 72.dp - HorizontalPadding - IconSize
internal val DisabledBackgroundColor: ColorSpec = ValuesColor(SystemGrayscale10, Dark.SolidSystemGrayscale30)

@Composable
internal fun ItemChange(
    spec: ICItemChangeSpec,
    modifier: Modifier = Modifier
) {
    // Only a change still awaiting review (and not loading) gets the regular surface color
    val backgroundColor = when (val buttons = spec.buttons) {
        is ICItemChangeSpec.ButtonsBarSpec.Review -> {
            // While approval is in progress the card takes the same disabled color as a settled
            // change, even though it is still a Review.
            if (buttons.isApproveLoading) {
                DisabledBackgroundColor.value()
            } else {
                surfaceColor()
            }
        }
        else -> {
            // Covers every non-Review state, including a null buttons spec, so a card with no
            // buttons is also drawn with the disabled color.
            DisabledBackgroundColor.value()
        }
    }

    // Modifier order matters: the shadow and background are applied before the padding, so the
    // background fills the padded area too. Children appear top to bottom in the order written.
    Column(
        modifier = modifier
            .shadow(elevation = OrderChangesItemElevation)
            .background(backgroundColor)
            .padding(top = ItemChangeTopVerticalPadding, bottom = ItemChangeBottomVerticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title(
            title = spec.title,
            icon = spec.icon
        )

        Item(
            spec.originalItem
        )

        // A null substitution text simply omits the row. There is no placeholder spacing.
        spec.substitutionText?.let { text ->
            Text(
                spec = text,
                style = TextStyleSpec.BodyMedium2,
                color = ColorSpec.SystemGrayscale50.value(),
                modifier = Modifier.padding(horizontal = HorizontalPadding, vertical = 4.dp)
            )
        }

        spec.replacementItem?.let {
            Item(
                it
            )
        }

        spec.buttons?.let {
            // The gap is added only together with the bar, so a card without buttons has no extra
            // trailing space beyond the bottom padding.
            Spacer(Modifier.height(8.dp))
            ButtonsBar(
                spec = it,
                modifier = Modifier.padding(horizontal = Keyline)
            )
        }
    }
}

@Composable
internal fun Title(
    title: TextSpec,
    icon: IconSlot,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(horizontal = HorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        IconBox(
            iconSlot = icon,
            modifier = Modifier
                .size(IconSize)
        )

        Spacer(Modifier.width(TextStartPadding))

        // Weight 1f gives the text all width left after the icon and spacer, so long titles stay
        // inside the row instead of pushing past the edge.
        Text(
            spec = title,
            style = TextStyleSpec.BodyLarge1,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
private fun PreviewItem() {
    // Sample item shared by both the original and the replacement slot. The replacement is a copy
    // with only the name changed.
    val item = ICItemSpec(
        quantity = ValueText(value = "1"),
        image = ItemPlaceholderSpec(),
        hasCheckMarkIcon = false,
        name = ValueText(value = "Simply Cranberry All Natural Cranberry Cocktail"),
        status = ValueText(value = "By your request"),
        size = ValueText(value = "1.15 fl oz"),
        price = ValueText(value = "$17.43"),
        priceSecond = null,
        onClick = {},
        key = "key"
    )
    val buttons = ICItemChangeSpec.ButtonsBarSpec.Review(
        otherOptionsText = "Other options...".toTextSpec(),
        approveText = "Approve".toTextSpec(),
        onOtherOptionsClick = { },
        onApproveClick = { }
    )
    // Review buttons with isApproveLoading at its default select the surface background, and both
    // optional item rows are filled.
    ItemChange(
        spec = ICItemChangeSpec(
            title = "Original Item".toTextSpec(),
            icon = Icons.Replace,
            originalItem = item,
            substitutionText = "Replaced with".toTextSpec(),
            replacementItem = item.copy(name = "Pretty complex Cranberry".toTextSpec()),
            buttons = buttons
        ),
    )
}

@Composable
private fun PreviewItemDarkDisabled() {
    val item = ICItemSpec(
        quantity = ValueText(value = "1"),
        image = ItemPlaceholderSpec(),
        hasCheckMarkIcon = false,
        name = ValueText(value = "Simply Cranberry All Natural Cranberry Cocktail"),
        status = ValueText(value = "By your request"),
        size = ValueText(value = "1.15 fl oz"),
        price = ValueText(value = "$17.43"),
        priceSecond = null,
        onClick = {},
        key = "key"
    )
    // Approved is not Review, so ItemChange falls to its else branch and uses the disabled
    // background.
    val buttons = ICItemChangeSpec.ButtonsBarSpec.Approved(
        label = "Approved".toTextSpec()
    )
    // Null substitutionText and replacementItem leave only the title, the original item and the
    // button bar.
    val spec = ICItemChangeSpec(
        title = "Original Item".toTextSpec(),
        icon = Icons.Refund,
        originalItem = item,
        substitutionText = null,
        replacementItem = null,
        buttons = buttons
    )
    // Wraps the card in DesignTheme with isLight set to true, unlike the other preview, which
    // renders with no theme wrapper.
    DesignTheme(isLight = true) {
        ItemChange(
            spec = spec
        )
    }
}
