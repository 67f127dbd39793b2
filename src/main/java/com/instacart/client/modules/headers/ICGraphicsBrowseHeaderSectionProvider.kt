/*
 * Builds a hero banner section from graphics browse header data. Only the first graphics entry is
 * used: it becomes an ICHeroBanner, and the injected generator turns that banner into one render
 * model. The banner's id embeds module.id, its disclaimer defaults to an empty string, and all of
 * the module's tracking params go into its tracking. When there are no graphics entries, the
 * section is empty.
 */
package com.instacart.client.modules.headers

import com.instacart.client.api.modules.headers.ICGraphicsBrowseHeaderData
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.hero.banner.ICHeroBanner
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICGraphicsBrowseHeaderSectionProvider(
    val heroBannerRenderModelGenerator: ICHeroBannerRenderModelGenerator
) : ICModuleSectionProvider<ICGraphicsBrowseHeaderData> {
    override fun createType(module: ICComputedModule<ICGraphicsBrowseHeaderData>): ICModuleSection {
        val item = module.data
        // Entries after the first are ignored, and an empty graphics list ends as an empty list
        // through orEmpty, never null.
        val graphics = item.graphics.firstOrNull()
            ?.let { graphics ->
                val heroBanner = ICHeroBanner(
                    id = "browse-hero-banner-${module.id}",
                    disclaimerLabel = item.disclaimer.orEmpty(),
                    // The module has one image url, used both as is and as the size template.
                    mobileHeaderImage = ImageModel(
                        altText = graphics.image.alt,
                        height = graphics.heightPt.toLong(),
                        width = graphics.widthPt.toLong(),
                        templateUrl = graphics.image.url.orEmpty(),
                        url = graphics.image.url.orEmpty()
                    ),
                    tracking = ICHeroBanner.Tracking(
                        trackingProperties = ICGraphQLMapWrapper(item.trackingParams.all)
                    )
                )

                // The result is a one-element list, so the section holds either exactly one banner
                // or nothing.
                listOf(heroBannerRenderModelGenerator.toRenderModel(heroBanner))
            }
            .orEmpty()

        // Here graphics can only be empty or hold one model.
        return if (graphics.isEmpty()) ICModuleSection.EMPTY
        else ICModuleSection.fromList(graphics)
    }
}
