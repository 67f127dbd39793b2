/*
 * Builds the single checkout row for the delivery-option chooser module from its server data.
 * createType turns an optional preselected service option into an ICDeliveryOptionDateTime that
 * has no date. It then wraps that value in one ICCheckoutStep.DeliveryOption row, together with
 * the accessibility state from the DI container, an async refresh state and the module's icon. The
 * constructor's context serves both to look up the accessibility manager and to turn the icon into
 * a drawable.
 */
package com.instacart.client.checkout.v3.delivery

import android.content.Context
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryOptionChooserModuleData
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICDeliveryOptionDateTime
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.pelvora.lce.Type

class ICCheckoutDeliveryOptionChooserStepProvider(
    val context: Context
) : ICModuleSectionProvider<ICCheckoutDeliveryOptionChooserModuleData> {

    override fun createType(module: ICComputedModule<ICCheckoutDeliveryOptionChooserModuleData>): ICModuleSection {
        val data = module.data
        // When no option is preselected, dateTime is null, and both step arguments that take it
        // receive null.
        val dateTime = data.preselectedServiceOption?.let {
            ICDeliveryOptionDateTime(
                date = null,
                time = ICTieredServiceOptions.Time(
                    id = it.id,
                    price = Type.Content(
                        ICTieredServiceOptions.Label(it.price, ViewColor.safeValueOf(it.priceColor).toColor())
                    ),
                    tierPrice = null,
                    fullWindow = it.fullWindow,
                    timeWindow = it.window,
                    windowSubtitle = it.windowSubtitle,
                    description = it.description,
                    isAvailable = it.isAvailable,
                    serviceTag = it.serviceTag?.let {
                        // The inner let shadows `it`, so here it is the option's service tag, not
                        // the option itself; a null tag leaves serviceTag null.
                        ICTieredServiceOptions.ServiceTag(
                            label = it.label,
                            color = it.color
                        )
                    }
                )
            )
        }

        // The step is built from positional arguments, and dateTime fills two consecutive slots,
        // so both start out holding the same preselected value; the null placeholders must keep
        // their positions, or later values land in the wrong slots.
        return ICModuleSection.fromSingleRow(
            ICCheckoutStep.DeliveryOption(
                null,
                null,
                null,
                null,
                (ICAndroidDi.getDependency(context, ICAccessibilityManager::class.java.name) as ICAccessibilityManager).isAccessibilityManagerEnabled(),
                false,
                ICAsyncModuleState.create(
                    module = module,
                    useFetchCounterToPreventRefreshes = data.useAsyncCounterForRefresh
                ),
                module.id,
                ICIcon.fromSnacks(data.icon, true)?.toDrawable(context),
                dateTime,
                dateTime,
                data
            )
        )
    }
}
