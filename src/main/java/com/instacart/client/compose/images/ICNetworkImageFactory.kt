/*
 * Declares how callers get network image content slots, either from a URL pair or from a GraphQL
 * image model. Implementations inherit the defaults set here.
 */
package com.instacart.client.compose.images

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

interface ICNetworkImageFactory {

    /**
     * If errorSpec is left out it takes the placeholderSpec, so a failed load shows the
     * placeholder content.
     */
    fun image(
        url: String,
        responsiveUrl: String? = null,
        contentDescription: TextSpec? = null,
        placeholderSpec: ContentSlot? = null,
        errorSpec: ContentSlot? = placeholderSpec,
        contentScale: ContentScale = ContentScale.Fit,
        alignment: Alignment = Alignment.Center,
        transformations: List<ICTransformationSpec> = emptyList()
    ): ContentSlot

    /**
     * If no description is passed, the model's altText, when present, is wrapped as a ValueText.
     */
    fun image(
        model: ImageModel,
        contentDescription: TextSpec? = model.altText?.let { ValueText(it) },
        placeholderSpec: ContentSlot? = null,
        errorSpec: ContentSlot? = placeholderSpec,
        contentScale: ContentScale = ContentScale.Fit,
        alignment: Alignment = Alignment.Center,
        transformations: List<ICTransformationSpec> = emptyList()
    ): ContentSlot
}
