/*
 * Renders one autosuggest row in Compose: a full-width clickable box holding an optional 48dp
 * thumbnail, a fixed 8dp gap, the term text and an optional trailing icon, all in one row. Taps go
 * to the model's onClick, and the ripple is driven by the given interaction source. A preview
 * composable feeds the row a sample model.
 */
package com.instacart.client.autosuggest.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.autosuggest.ICAutosuggestTermRenderModel
import com.instacart.client.autosuggest.ICAutosuggestionType
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.rememberRipple

/**
 * Callers can pass their own interaction source to observe or share press state; the default is
 * remembered, so it lasts across recompositions.
 */
@Composable
fun AutosuggestTerm(
    model: ICAutosuggestTermRenderModel,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val indication = rememberRipple()
    // Padding comes before clickable in the chain, so the outer 8dp ring is neither clickable nor
    // covered by the ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = model.onClick,
                onClickLabel = null,
                role = null
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null thumbnail slot drops the image, but the spacer below still runs, so the text
            // then starts 8dp from the padded edge.
            if (model.thumbnailContentSlot != null) {
                ContentBox(
                    contentSlot = model.thumbnailContentSlot,
                    modifier = Modifier.size(48.dp),
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) gives the text all width left after the thumbnail, spacer and icon,
            // pushing the icon to the row's end. The text is centred vertically even though the
            // row aligns its children to the top.
            Text(
                spec = ValueText(model.termAsString),
                modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
                style = TextStyleSpec.BodySmall2,
            )

            // The icon takes 24dp plus 6dp on each side, 36dp in all. Its null contentDescription
            // means screen readers skip it.
            if (model.iconRes != null) {
                Image(
                    painter = painterResource(model.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            horizontal = IconPadding
                        )
                        .size(IconSize),
                )
            }
        }
    }
}

/**
 * The model's arguments are positional, so they must follow the constructor's parameter order. The
 * click handler does nothing.
 */
@Composable
internal fun PreviewAutosuggestTerm() {
    AutosuggestTerm(
        model = ICAutosuggestTermRenderModel(
            ICFormattedText.EMPTY,
            "milk",
            null,
            ItemPlaceholderSpec(),
            "",
            R.drawable.cp_arrow_corner,
            ICAutosuggestionType.POPULAR,
            {}
        )
    )
}

val IconSize = 24.dp
val IconPadding = 6.dp
