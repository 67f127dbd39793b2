/*
 * Builds the wind-down "your items" section as a fixed list of rows: the recommended retailer's
 * circular logo, the header, the sub-header, a row of item images and a primary button, with 16dp
 * padding rows between the first three. Unlike the retailer-selection section, the header and
 * sub-header are added even when blank. The button's intent is built from the primary action while
 * the list is assembled.
 */
package com.instacart.client.winddown.section

import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.winddown.modules.ICWindDownSampleItemsData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.dpToPx
import com.instacart.client.core.func.into
import com.instacart.client.core.views.button.ICButtonAdapterDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.starmarket.R
import com.instacart.client.winddown.ICWindDownIntent
import com.instacart.client.winddown.delegate.ICImageAdapterDelegate
import com.instacart.client.winddown.delegate.ICImageListAdapterDelegate
import com.instacart.client.winddown.delegate.ICSimpleTextAdapterDelegate

class ICWindDownYourItemsSectionProvider(
    private val generalRowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICWindDownSampleItemsData> {
    /**
     * Read during createType when the button's functions are built, so it must be assigned before
     * the section is created.
     */
    lateinit var onRetailerSelected: (ICWindDownIntent.RetailerClickIntent) -> Unit

    override fun createType(module: ICComputedModule<ICWindDownSampleItemsData>): ICModuleSection {
        val data = module.data

      return buildList<Any> {
        add(generalRowFactory.createPaddingOfDp(16f))

        // 80dp is converted to pixels and truncated to an int, and serves as both the width and
        // the height of the logo.
        val elementSize = 80.dpToPx().toInt()
        add(ICImageAdapterDelegate.RenderModel(
            id = module.module.id,
            imageUrl = data.recommendedRetailer.logo.url!!,
            width = elementSize,
            height = elementSize,
            circleTransform = true
        ))
        add(generalRowFactory.createPaddingOfDp(16f))

        add(ICSimpleTextAdapterDelegate.RenderModel(
            id = "header" + module.module.id,
            text = data.header,
            textColorId = R.color.ic__text_title,
            textSizeSp = 24f,
            isBold = true
        ))
        add(generalRowFactory.createPaddingOfDp(16f))

        add(ICSimpleTextAdapterDelegate.RenderModel(
            id = "sub-header" + module.module.id,
            text = data.subHeader,
            textColorId = R.color.ic__text_subtitle,
            textSizeSp = 18f
        ))
        add(generalRowFactory.createPaddingOfDp(16f))

        val imageCarouselSize = 100.dpToPx().toInt()
        // The list index goes into each id, giving "image0" plus the module id, "image1" plus the
        // module id and so on, so the images of one module stay distinct.
        val items = data.items.mapIndexed { index, image ->
          ICImageAdapterDelegate.RenderModel(
              id = "image$index" + module.module.id,
              imageUrl = image.image.url,
              width = imageCarouselSize,
              height = imageCarouselSize
          )
        }
        add(
            ICImageListAdapterDelegate.RenderModel(
                id = module.module.id,
                rows = items
            )
        )

        // The primary action's data is cast directly, so this section expects
        // ICNavigateToContainerData. Its title labels the button and its path goes into the
        // retailer intent.
        val navigateData = data.primaryAction.action.data as ICNavigateToContainerData
        add(ICButtonAdapterDelegate.RenderModel(
            id = module.module.id,
            text = navigateData.title,
            functions = ICButtonAdapterDelegate.UniqueFunctions(
                ICWindDownIntent.RetailerClickIntent(data.primaryAction.retailer.id, navigateData.path).into(onRetailerSelected)
            )
        ))
      }
      .let(ICModuleSection::fromList)
    }
}
