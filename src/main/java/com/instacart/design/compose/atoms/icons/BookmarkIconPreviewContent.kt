/*
 * Preview that shows every bookmark icon state in two columns, one for each onLight value, each on
 * its own background color.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale70

@Preview(group = "BookmarkIcon", showBackground = true)
@Composable
private fun BookmarkIconPreview() {
    // The left column shows onLight=true on SystemGrayscale00 and the right shows onLight=false on
    // SystemGrayscale70, so the outline colors chosen for each case sit side by side.
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        BookmarkIconsPreview(onLight = true, background = SystemGrayscale00)
        BookmarkIconsPreview(onLight = false, background = SystemGrayscale70)
    }
}
