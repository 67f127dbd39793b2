/*
 * Defines shared tile sizes and shapes, and two Tile overloads that draw a rounded, clickable gray
 * card from a spec. The TileSpec.A card is a fixed-height row with a title beside an image. The
 * TileSpec.B card is a column with a square image above a title and optional subtext. Both take
 * their click handler from the spec and expose it with the button role.
 */
package com.instacart.design.compose.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.TileSpec

/**
 * Fixed height of A tiles and of their image box.
 */
val TileAHeight = 92.dp

/**
 * Width of the image box at the end of an A tile; the title gets the remaining width.
 */
val TileAWidth = 61.dp

val TileStackSpacing = 8.dp

val TileStackVerticalPadding = 4.dp

val TileShape = RoundedCornerShape(12.dp)

/**
 * Outer size of the icon box in IconTileContent and the minimum height of its column.
 */
val TileCImageSize = 48.dp

val TileCImagePadding = 4.dp

val TileCIconPadding = 12.dp

val TileCImageShape = RoundedCornerShape(8.dp)

@Composable
fun Tile(spec: TileSpec.A, modifier: Modifier = Modifier) {
    val indication = rememberRipple()
    // Remembered so the interaction source is kept across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .clip(TileShape)
            .height(TileAHeight)
            .background(LocalColors.current.systemGrayscale10)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = spec.onClick,
                role = Role.Button
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {

        Text(
            spec.title,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 4.dp)
                .padding(vertical = 16.dp),
            style = TextStyleSpec.BodyMedium1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )

        // CenterEnd aligns the image to the vertical center of the box's end edge.
        ContentBox(spec.image, modifier = Modifier.size(width = TileAWidth, height = TileAHeight), contentAlignment = Alignment.CenterEnd)
    }
}

@Composable
fun Tile(spec: TileSpec.B, modifier: Modifier = Modifier, fillMaxWidth: Boolean = true) {
    val indication = rememberRipple()
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .clip(TileShape)
            .background(LocalColors.current.systemGrayscale10)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = spec.onClick,
                role = Role.Button
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ContentBox(
            spec.image,
            modifier = Modifier
                .aspectRatio(1f)
                .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            spec.title,
            modifier = Modifier.padding(horizontal = 8.dp),
            style = TextStyleSpec.BodyMedium1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // Subtext is added only when present, so tiles without it are shorter;
        // StaticTileRowMeasurePolicy then gives both tiles in a row the taller height.
        spec.subtext?.let {
            Text(
                it,
                modifier = Modifier.padding(horizontal = 8.dp),
                style = TextStyleSpec.BodySmall2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
    }
}
