/*
 * Turns a wind-down retailer-selection module into an ordered list of row render models and wraps
 * it as a module section. The header, sub-header and retailer carousel rows are added only when
 * their data is non-blank or non-empty, and each is followed by its own padding row. A primary
 * button is added only when the primary action carries navigate-to-container data. Clicks are
 * routed through the three callback properties, and some of these are read while the list is
 * built, so the owner must assign them before createType runs.
 */
package com.instacart.client.winddown.section

import android.view.Gravity
import com.instacart.client.api.action.ICActions
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICSwitchToWindDownRetailerActionData
import com.instacart.client.api.action.takeIfNotEmpty
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.winddown.modules.ICWindDownRetailerSelectionData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.func.into
import com.instacart.client.core.views.button.ICButtonAdapterDelegate
import com.instacart.client.core.views.button.ICFlatButtonModel
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.starmarket.R
import com.instacart.client.storechooser.ICRetailerCarouselRenderModel
import com.instacart.client.storechooser.ICRetailerRenderModel
import com.instacart.client.storechooser.ICRetailerRowData
import com.instacart.client.winddown.ICWindDownIntent
import com.instacart.client.winddown.delegate.ICSimpleTextAdapterDelegate

class ICWindDownRetailerSelectionSectionProvider(
    private val generalRowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICWindDownRetailerSelectionData> {
    /**
     * Read during createType when the primary action navigates to a container, so it must be set
     * before then; carousel rows also invoke it later, on click.
     */
    lateinit var onRetailerClickIntent: (ICWindDownIntent.RetailerClickIntent) -> Unit
    /**
     * Read directly while choosing the secondary button's click for skeleton or container
     * navigation, so it too must be set before createType.
     */
    lateinit var onStoreChooserIntent: () -> Unit
    /**
     * Only invoked on click, with the switch action's updatePath, right after the retailer click
     * intent.
     */
    lateinit var onScreenDismissIntent: (String) -> Unit

    override fun createType(module: ICComputedModule<ICWindDownRetailerSelectionData>): ICModuleSection {
      val data = module.data

      return buildList<Any> {
        add(generalRowFactory.createPaddingOfDp(40f))
        // The 16dp spacer belongs to the header block, so a blank header drops both rows and the
        // sub-header comes straight after the 40dp top padding.
        if (data.header.isNotBlank()) {
          add(ICSimpleTextAdapterDelegate.RenderModel(
              id = "header" + module.module.id,
              text = data.header,
              textColorId = R.color.ic__text_title,
              textSizeSp = 24f,
              isBold = true,
          ))

          add(generalRowFactory.createPaddingOfDp(16f))
        }

        if (data.subHeader.isNotBlank()) {
          add(ICSimpleTextAdapterDelegate.RenderModel(
              id = "subheader" + module.module.id,
              text = data.subHeader,
              textColorId = R.color.ic__text_subtitle,
              textSizeSp = 18f
          ))

          add(generalRowFactory.createPaddingOfDp(24f))
        }

        if (data.retailerActions.isNotEmpty()) {
          add(
              ICRetailerCarouselRenderModel(
                  rows = data.retailerActions.map { retailerAction ->
                    val retailer = retailerAction.retailer
                    // Each retailer action's data is cast directly, so every carousel entry is
                    // expected to carry ICNavigateToContainerData. The row id joins the retailer
                    // id and the module id.
                    val navigateData = retailerAction.action.data as ICNavigateToContainerData
                    ICRetailerRenderModel(
                        id = retailer.id + module.module.id,
                        data = ICRetailerRowData(
                            name = retailer.name,
                            logo = retailer.logo,
                            titleTextSizeSp = 18f
                        ),
                        onClick = {
                          onRetailerClickIntent.invoke(ICWindDownIntent.RetailerClickIntent(retailer.id, navigateData.path))
                        }
                    )
                  }
              )
          )
          add(generalRowFactory.createPaddingOfDp(24f))
        }

        val navigateData = data.primaryAction.action.data
        if (navigateData is ICNavigateToContainerData) {
          add(ICButtonAdapterDelegate.RenderModel(
              id = module.module.id,
              text = navigateData.title,
              functions = ICButtonAdapterDelegate.UniqueFunctions(
                  ICWindDownIntent.RetailerClickIntent(data.primaryAction.retailer.id, navigateData.path).into(onRetailerClickIntent)
              )
          ))
        }

        // The secondary action's type is mapped to its data class to pick the click handler. An
        // action that is empty, or whose type maps to none of the listed classes, ends in the else
        // branch, whose click only logs.
        val buttonClick = when (ICActions.DATA_ACTION_MAP[data.secondaryAction.action.takeIfNotEmpty()?.type]) {
          ICSwitchToWindDownRetailerActionData::class.java -> {
            val switchData = data.secondaryAction.action.takeIfNotEmpty()?.data as? ICSwitchToWindDownRetailerActionData
            // When the data is present, one click sends the retailer intent and then the dismiss
            // intent; if the safe cast yields null, the click only logs.
            switchData?.let { action ->
              {
                onRetailerClickIntent.invoke(ICWindDownIntent.RetailerClickIntent(action.retailer.id, action.container.path))
                onScreenDismissIntent.invoke(action.updatePath)
              }
            } ?: { ICLog.d("Switch Retailer action should have data") }
          }
          ICNavigateToSkeletonContainerData::class.java -> onStoreChooserIntent
          ICNavigateToContainerData::class.java -> onStoreChooserIntent
          else -> {{ ICLog.d("Retailer Selection should have secondary action") }}
        }

        // The secondary flat button is always added, even when its click only logs.
        add(ICFlatButtonModel(
            id = module.module.id,
            text = data.secondaryAction.label,
            onClick = buttonClick,
            gravity = Gravity.CENTER
        ))
      }
      .let(ICModuleSection::fromList)
    }
}
