/*
 * Draws a circular grey avatar placeholder: a Box painted with a grayscale circle, with the
 * placeholder avatar drawable laid over it and tinted to a single grayscale colour. The caller's
 * modifier alone decides the size, and the image always fills the circle.
 */
package com.instacart.design.compose.atoms.placeholders

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.text.TextSpec

@Composable
fun AvatarPlaceholder(
    modifier: Modifier = Modifier,
    contentDescription: TextSpec? = null
) {
    // Resolved once per composition. A null stays null, so the Image gets no description and
    // accessibility services treat it as decorative.
    val contentDescriptionStr = contentDescription?.stringValue()

    // The Box sets no size of its own, so the caller must give one (for example 96.dp in the
    // preview); the circle fills whatever bounds result.
    Box(
        modifier = modifier
            .background(color = LocalColors.current.systemGrayscale20, shape = CircleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize fills the Box without changing its measured size. The SrcIn tint keeps
        // the drawable's alpha shape but paints it in systemGrayscale00, so only a silhouette
        // shows on the grey circle.
        Image(
            painter = painterResource(id = R.drawable.cp_placeholder_avatar),
            contentDescription = contentDescriptionStr,
            modifier = Modifier
                .matchParentSize(),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color = LocalColors.current.systemGrayscale00, blendMode = BlendMode.SrcIn)
        )
    }
}

@Preview
@Composable
private fun AvatarPlaceholderPreview() {
    AvatarPlaceholder(modifier = Modifier.size(96.dp))
}


@Preview
@Composable
private fun AvatarPlaceholderPreviewSmall() {
    AvatarPlaceholder(modifier = Modifier.size(48.dp))
}
