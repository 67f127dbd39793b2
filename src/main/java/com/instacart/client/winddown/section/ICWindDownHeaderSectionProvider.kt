/*
 * Builds the header section's rows from top to bottom: an optional app logo, an optional 60dp
 * retailer logo, the bold header, the message, and finally a small triangle. Every gap is its own
 * padding row from generalRowFactory. Every row id except the triangle's adds a fixed prefix to
 * the module id, so rows from different modules stay distinct.
 */
package com.instacart.client.winddown.section

import com.instacart.client.api.winddown.modules.ICWindDownHeaderData
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.starmarket.R
import com.instacart.client.winddown.delegate.ICCenteredLogoHeaderDelegate
import com.instacart.client.winddown.delegate.ICImageAdapterDelegate
import com.instacart.client.winddown.delegate.ICSimpleTextAdapterDelegate
import com.instacart.client.winddown.delegate.ICTriangleOutlineDelegate
import com.instacart.library.util.ILDisplayUtils

class ICWindDownHeaderSectionProvider(
    private val generalRowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICWindDownHeaderData> {

    override fun createType(module: ICComputedModule<ICWindDownHeaderData>): ICModuleSection {
        val data = module.data
        return ICModuleSection.fromList(rows = ArrayList<Any>().apply {

            // The app logo row is skipped when ICAppPbiConfigProvider reports isPbi; the rest of
            // the section is the same either way.
            if (!ICAppPbiConfigProvider.config.isPbi) {
                add(ICCenteredLogoHeaderDelegate.RenderModel(
                    id = "ic logo${module.module.id}"
                ))
            }

            // This block runs only when the retailer, its logo and the logo's url are all
            // non-null, so the 16dp padding above the logo is added only together with the logo.
            data.retailer?.logo?.takeIf { it.url != null }?.also { logo ->
                add(generalRowFactory.createPaddingOfDp(16f))
                // 60dp square.
                add(ICImageAdapterDelegate.RenderModel(
                    id = "retailer logo${module.module.id}",
                    imageUrl = data.retailer?.logo?.url,
                    width = ILDisplayUtils.dpToPx(60),
                    height = ILDisplayUtils.dpToPx(60),
                    backgroundColorId = R.color.ic__wind_down_surface
                ))
            }

            add(generalRowFactory.createPaddingOfDp(16f))
            add(ICSimpleTextAdapterDelegate.RenderModel(
                id = "header${module.module.id}",
                text = data.header,
                textSizeSp = 24f,
                isBold = true,
                textColorId = R.color.ic__text_title,
                backgroundColorId = R.color.ic__wind_down_surface
            ))

            add(generalRowFactory.createPaddingOfDp(16f))
            add(ICSimpleTextAdapterDelegate.RenderModel(
                id = "message${module.module.id}",
                text = data.message,
                textSizeSp = 18f,
                textColorId = R.color.ic__text_subtitle,
                backgroundColorId = R.color.ic__wind_down_surface
            ))

            add(generalRowFactory.createPaddingOfDp(16f))
            // Uses the bare module id, unlike the prefixed ids above. The 24dp base and 16dp
            // altitude are converted to pixels here. The triangle's fill matches the surface color
            // of the rows above, drawn against the backdrop color.
            add(ICTriangleOutlineDelegate.RenderModel(
                id = module.module.id,
                base = ILDisplayUtils.dpToPx(24),
                altitude = ILDisplayUtils.dpToPx(16),
                fillColorId = R.color.ic__wind_down_surface,
                backgroundColorId = R.color.ic__backdrop
            ))
        })
    }
}
