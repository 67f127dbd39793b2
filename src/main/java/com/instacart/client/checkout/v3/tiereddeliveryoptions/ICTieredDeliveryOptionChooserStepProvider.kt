/*
 * Turns a tiered delivery option chooser module into a checkout section that holds exactly one
 * TieredDeliveryOption step. If the module has a preselected service option, it is converted into
 * a tier selection that sets both the step's selected value and its confirmed value. Otherwise
 * both values are null. Placement, delivery options, tiers, the scheduled option and the error all
 * start null, and express placement starts unchecked. The async state comes from the module and
 * its refresh-counter flag.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions

import android.content.Context
import com.instacart.client.api.checkout.v3.modules.ICCheckoutTieredDeliveryOptionChooserModuleData
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICTierSelection
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.pelvora.lce.Type

class ICTieredDeliveryOptionChooserStepProvider(
    val context: Context
) : ICModuleSectionProvider<ICCheckoutTieredDeliveryOptionChooserModuleData> {

  override fun createType(
      module: ICComputedModule<ICCheckoutTieredDeliveryOptionChooserModuleData>
  ): ICModuleSection {
    val data = module.data
    // The preselection carries only time data: tier and tierPrice are null. The price text is
    // wrapped in Type.Content with a color parsed by ViewColor.safeValueOf from priceColor. A
    // service tag is built only when the option has one, so a missing tag gives a null serviceTag.
    val selection = data.preselectedServiceOption?.let { preselectedServiceOption ->
                ICTierSelection(
                    tier = null,
                    time = ICTieredServiceOptions.Time(
                        id = preselectedServiceOption.id,
                        price = preselectedServiceOption.price.let { price ->
                            Type.Content(
                                ICTieredServiceOptions.Label(
                                    text = price,
                                    color = ViewColor.safeValueOf(preselectedServiceOption.priceColor).toColor(),
                                )
                            )
                        },
                        tierPrice = null,
                        fullWindow = preselectedServiceOption.fullWindow,
                        timeWindow = preselectedServiceOption.window,
                        windowSubtitle = preselectedServiceOption.windowSubtitle,
                        description = preselectedServiceOption.description,
                        isAvailable = preselectedServiceOption.isAvailable,
                        serviceTag = preselectedServiceOption.serviceTag?.let { serviceTag ->
                            ICTieredServiceOptions.ServiceTag(
                                label = serviceTag.label,
                                color = serviceTag.color,
                            )
                        }
                    )
                )
            }
    // The same selection object is used as both selectedValue and confirmedValue, so a preselected
    // option starts out already confirmed. The step id is the module id. The icon is null when
    // ICIcon.fromSnacks returns null for the module's icon.
    return ICModuleSection.fromList(listOf(
        ICCheckoutStep.TieredDeliveryOption(
            placement = null,
            deliveryOptions = null,
            tiers = null,
            selectedScheduledOption = null,
            error = null,
            isExpressPlacementChecked = false,
            asyncState = ICAsyncModuleState.create(
                module = module,
                useFetchCounterToPreventRefreshes = data.useAsyncCounterForRefresh
            ),
            id = module.id,
            icon = ICIcon.fromSnacks(data.icon, true)?.toDrawable(context),
            selectedValue = selection,
            confirmedValue = selection,
            module = data
        )
    ))
  }
}
