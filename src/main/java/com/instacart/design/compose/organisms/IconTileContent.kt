/*
 * Draws a tappable rounded tile with a fixed-size icon box followed by a column area, all in one
 * row. Content() reads the stored spec and layout options at composition time, takes the click
 * handler from the spec and chooses the icon inset from the spec's padding kind.
 */
package com.instacart.design.compose.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.TileSpec

internal class IconTileContent(
    private val spec: TileSpec.C,
    private val modifier: Modifier = Modifier,
    private val keyline: Dp = Keyline,
    private val fillMaxWidth: Boolean = true
) {

    @Composable
    fun Content() {
        val indication = rememberRipple()
        // Remembered so the same interaction source is kept across recompositions and a press in
        // progress stays tracked on one object.
        val interactionSource = remember { MutableInteractionSource() }

        Row(
            modifier = modifier
                .padding(horizontal = keyline)
                .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
                .clip(TileShape)
                .background(LocalColors.current.systemGrayscale10)
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = spec.onClick,
                    role = Role.Button
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {

            IconBox(
                spec.icon,
                modifier = Modifier
                    .size(TileCImageSize)
                    .clip(TileCImageShape)
                    .background(LocalColors.current.systemGrayscale00)
                    .padding(
                        when (spec.iconPadding) {
                            TileSpec.C.IconPadding.Icon -> TileCIconPadding
                            TileSpec.C.IconPadding.Image -> TileCImagePadding
                        }
                    )
            )

            Spacer(modifier = Modifier.width(12.dp))

            Column(
                modifier = Modifier
                    .then(if (fillMaxWidth) Modifier.weight(1f) else Modifier)
                    .heightIn(min = TileCImageSize),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

            }
        }
    }

}
