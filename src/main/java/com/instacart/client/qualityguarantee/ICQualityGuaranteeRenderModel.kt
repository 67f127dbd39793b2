/*
 * Holds the banner's title, description, icon and tap callback, which the formula builds.
 */
package com.instacart.client.qualityguarantee

import com.instacart.client.graphql.core.fragment.ImageModel

data class ICQualityGuaranteeRenderModel(
    val title: String,
    val description: String,
    val icon: ImageModel,
    val onTap: () -> Unit
)
