/*
 * Pairs a section header label with its navigation link pill models.
 */
package com.instacart.client.modules.nav

data class ICNavigationLinksRenderModel(
    val label: String,
    val actions: List<ICNavigationLinkRenderModel>
)
