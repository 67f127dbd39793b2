/*
 * Builds the dismissable banner section and hides a module for good once it is dismissed, by
 * storing false under its id in private shared preferences. A BehaviorRelay seeded with that
 * stored flag drives the section. While the flag is true, each emission tracks a module view and
 * yields one render model; while it is false, the section yields an empty list. The dismiss
 * callback saves the flag and pushes false into the relay so the row disappears at once, then
 * tracks and routes the dismiss action.
 */
package com.instacart.client.modules.cards.dismissablebanner

import android.content.Context
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.cards.ICDismissableBannerData
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.randomUUID
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.starmarket.R
import com.instacart.client.ui.dismissablebanner.ICDismissableBannerRenderModel
import com.jakewharton.rxrelay3.BehaviorRelay

class ICDismissableBannerSectionProvider(
    context: Context,
    val actionHandlerFactory: ICModuleActionRouterFactory,
    val containerAnalyticsTracker: ICContainerAnalyticsService,
    val deviceInfo: ICDeviceInfo
) : ICModuleSectionProvider<ICDismissableBannerData> {
    val preferences = context.getSharedPreferences("dismissable-banner", Context.MODE_PRIVATE)

    override fun createType(module: ICComputedModule<ICDismissableBannerData>): ICModuleSection {
        // A missing key reads as true, so a banner that was never dismissed starts visible.
        val dismissable = BehaviorRelay.createDefault(preferences.getBoolean(module.id, true))
        return ICModuleSection.fromObservable(dismissable.map { visible ->
            if (visible) {
                val analyticsService = ICDismissableBannerAnalyticsService(containerAnalyticsTracker, module)
                // This runs inside map, so a view is tracked on each visible emission rather than
                // once per module.
                analyticsService.containerAnalyticsTracker.trackViewModule(analyticsService.module)
                val data = module.data
                val actionRouter = actionHandlerFactory.createRouter(module)
                // The label callback exists only for a non-empty label action whose type is not
                // no_op; otherwise onActionSelected is null.
                val hasLabelAction = data.labelAction.isNotEmpty && data.labelAction.action.type != "no_op"
                // When the dismiss action equals ICAction.EMPTY, the banner gets no dismiss
                // callback.
                val hasDismissAction = data.dismissAction != ICAction.EMPTY
                // A null or blank label gives ICFormattedText.EMPTY as the call to action, and
                // each emission gets a fresh random id.
                listOf(
                    ICDismissableBannerRenderModel(
                        id = randomUUID(),
                        backgroundColor = ICColorUtils.parse(data.background.color),
                        backgroundUrl = data.background.image.url,
                        image = data.image,
                        heading = data.heading,
                        subheading = data.subheading,
                        cta = data.labelAction.label?.takeIf { it.isNotBlank() }?.let { label ->
                            ICFormattedText(listOf(ICFormattedText.Text(label)))
                        } ?: ICFormattedText.EMPTY,
                        bannerLabelId = R.string.ic__diet_banner_label,
                        tag = data.tag,
                        isTablet = deviceInfo.isTablet,
                        onActionSelected = if (hasLabelAction) {
                            {
                                // The action is routed before it is tracked; the tracked event
                                // merges the action's data into the module's analytics.
                                actionRouter.route(data.labelAction.action)
                                analyticsService.trackAction("click", data.labelAction.action)
                            }
                        } else null,
                        onBannerDismissed = if (hasDismissAction) {
                            {
                                preferences
                                    .edit()
                                    .putBoolean(module.id, false)
                                    .apply()
                                // Pushing false re-runs the map, which replaces the row with an
                                // empty list.
                                dismissable.accept(false)
                                analyticsService.trackAction("dismiss", data.dismissAction)
                                // Routing comes last, after the flag has been saved, the row
                                // hidden and the dismiss tracked.
                                actionRouter.route(data.dismissAction)
                            }
                        } else null,
                        disclaimer = data.disclaimer,
                        // The view is tracked above on each visible emission, and clicks when
                        // routed, so the row carries no analytics callbacks of its own.
                        onBannerViewed = null,
                        onBannerEngaged = null,
                    )
                )
            } else {
                emptyList()
            }
        })
    }

}
