/*
 * Builds ICNetworkImage slots for the factory interface. The model-based overload unpacks the
 * GraphQL image and hands off to the URL-based one, so both paths give the same slot type. Default
 * argument values come from the interface, because Kotlin overrides cannot redeclare them.
 */
package com.instacart.client.compose.images

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.TextSpec

internal class ICNetworkImageFactoryImpl : ICNetworkImageFactory {

    override fun image(
        url: String,
        responsiveUrl: String?,
        contentDescription: TextSpec?,
        placeholderSpec: ContentSlot?,
        errorSpec: ContentSlot?,
        contentScale: ContentScale,
        alignment: Alignment,
        transformations: List<ICTransformationSpec>
    ): ContentSlot {
        // Returns a data class, so slots built from equal arguments compare equal.
        // ICNetworkImage's remember key depends on that equality.
        return ICNetworkImage(
            url = url,
            responsiveUrl = responsiveUrl,
            contentDescription = contentDescription,
            placeholderSpec = placeholderSpec,
            errorSpec = errorSpec,
            contentScale = contentScale,
            alignment = alignment,
            transformations = transformations
        )
    }

    override fun image(
        image: ImageModel,
        contentDescription: TextSpec?,
        placeholderSpec: ContentSlot?,
        errorSpec: ContentSlot?,
        contentScale: ContentScale,
        alignment: Alignment,
        transformations: List<ICTransformationSpec>
    ): ContentSlot {
        // templateUrl becomes the responsive URL that ICNetworkImage parses. A null templateUrl
        // means there is no responsive image.
        return this.image(
            url = image.url,
            responsiveUrl = image.templateUrl,
            contentDescription = contentDescription,
            placeholderSpec = placeholderSpec,
            errorSpec = errorSpec,
            contentScale = contentScale,
            alignment = alignment,
            transformations = transformations
        )
    }
}
