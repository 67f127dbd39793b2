/*
 * Draws the order-changes status banner as a shadowed surface row. The row holds the spec's image
 * or, when the image is null, small gray loading dots, followed by a 24 dp gap and the title.
 * StatusBanner reads only the spec's title and image; the icon size and minimum height are
 * top-level values.
 */
package com.instacart.client.orderchanges.statusbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.client.orderchanges.OrderChangesItemElevation
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec

/**
 * Square size of the image slot. The loading dots get no size modifier, so the leading element's
 * width can differ between the two states.
 */
val OrderChangesHeaderIconSize = 32.dp

@Composable
fun StatusBanner(spec: ICStatusBannerSpec, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            // The minimum height is given in sp so the banner grows with the font scale
            .heightIn(min = with(LocalDensity.current) { MinHeight.toDp() })
            .shadow(elevation = OrderChangesItemElevation)
            .background(color = surfaceColor())
            .padding(horizontal = Keyline, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (spec.image != null) {
            ContentBox(spec.image, modifier = Modifier.size(OrderChangesHeaderIconSize))
        } else {
            LoadingDots(LoadingDotsSpec(ColorSpec.SystemGrayscale70, LoadingDotsSpec.Size.Small))
        }

        Spacer(modifier = Modifier.width(24.dp))

        // Weight 1 gives the title all the row width left after the leading element and the gap.
        Text(spec.title, style = TextStyleSpec.BodyLarge1, modifier = Modifier.weight(1F))
    }
}

/**
 * Kept in sp and turned into dp with the current density, so at font scale 1.5 the banner is at
 * least 108 dp tall.
 */
val MinHeight = 72.sp
