/*
 * Renders a remote image through Coil as a Box content slot, with optional transformations. A
 * placeholder slot is shown while loading and an error slot on failure, both beneath the image.
 */
package com.instacart.client.compose.images

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.ImagePainter
import coil.compose.rememberImagePainter
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.images.ICResponsiveImage
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.TextSpec

internal data class ICNetworkImage(
    val url: String,
    val responsiveUrl: String?,
    val contentDescription: TextSpec?,
    val placeholderSpec: ContentSlot?,
    val errorSpec: ContentSlot?,
    val contentScale: ContentScale,
    val alignment: Alignment,
    val transformations: List<ICTransformationSpec>
) : ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        val description = contentDescription?.stringValue()
        // Keyed on the whole data class value, so an equal value reuses the model and any field
        // change rebuilds it. A null description becomes an empty string, and a null responsiveUrl
        // leaves the responsive part null.
        val model = remember(this@ICNetworkImage) {
            ICImageModel(
                url,
                description ?: "",
                responsiveUrl?.let { ICResponsiveImage.parse(it) }
            )
        }

        val painter = rememberImagePainter(
            data = model,
            builder = {
                if (this@ICNetworkImage.transformations.isNotEmpty()) {
                    transformations(this@ICNetworkImage.transformations.map { it.value() })
                }
            }
        )

        // The error and placeholder slots are composed beneath the image.
        when (painter.state) {
            is ImagePainter.State.Error -> {
                errorSpec?.run { Content() }
            }

            is ImagePainter.State.Loading,
            ImagePainter.State.Empty -> {
                // Empty is matched by equality rather than with is, so it is an object value.
                placeholderSpec?.run { Content() }
            }

            is ImagePainter.State.Success -> {
            }
        }

        // Always drawn, even while loading or after an error, and it fills the parent Box over
        // whichever slot was composed before it.
        Image(
            painter = painter,
            contentDescription = description,
            modifier = Modifier.matchParentSize(),
            alignment = alignment,
            contentScale = contentScale,
        )
    }
}
