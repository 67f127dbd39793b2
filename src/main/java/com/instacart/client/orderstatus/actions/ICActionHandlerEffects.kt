/*
 * Runs one of eight side-effect routines, picked by an integer id, and reads the objects each
 * routine needs from four untyped argument slots. Callers build an instance with an id and its
 * arguments in that routine's fixed order. execute() then casts every slot back to the type its
 * branch expects, so a mismatched id or argument order fails with a ClassCastException only when
 * the effect runs. Several branches record analytics first and then pass a navigation or action
 * value to a callback taken from the TransitionContext input. The permission branch instead routes
 * an action through an ICActionRouter.
 */
package com.instacart.client.orderstatus.actions

import android.widget.Toast
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.announcementbanner.ICAnnouncementBannerFormula
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.client.api.retailer.ICRetailerPickupLocation
import com.instacart.client.api.retailer.ICRetailerPickupLocationResponse
import com.instacart.client.browse.orders.ICReceiptLinkUseCase
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICSubmoduleGridFormula
import com.instacart.client.containers.ICSubmoduleGridFormulaImpl
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.core.openAppSettings
import com.instacart.client.expresscreditback.ICExpressCreditBackFormula
import com.instacart.client.expresscreditback.ICExpressCreditBackFormulaImpl
import com.instacart.client.expresspickup.ExpressPickupQuery
import com.instacart.client.inspirationtab.ICInspirationTabFormula
import com.instacart.client.inspirationtab.feed.ICInspirationFeedFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.onboarding.pickup.ICOnboardingPickupFormula
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.permission.ICRequestPermissionResult
import com.instacart.client.search.recipes.ICSearchRecipeCardData
import com.instacart.client.search.recipes.ICSearchRecipesFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.instacart.pickup.location.chooser.ui.ICPickupLocationChooserFormula

/**
 * Shared [Effects] implementation; [classId] selects which callback runs with the captured arguments.
 */
class ICActionHandlerEffects(
    private val classId: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) : Effects {
    /**
     * Returns nothing; every result is a side effect. Any classId outside 0 to 6, negative ones
     * included, falls into the pickup-location branch at the end.
     */
    override fun execute() {
        when (classId) {
            0 -> {
                val handler = arg0 as ICActionHandler
                val data = arg1 as DeliveryQuery.Data
                val icrluc = arg2 as ICReceiptLinkUseCase
                val context = arg3 as TransitionContext<*, *>
                val receiptUrl = data.orderDelivery.receiptUrl
                // A null or blank receipt URL is only logged as an error. The branch keeps going,
                // so tracking and navigation still run.
                if (receiptUrl == null || receiptUrl.isBlank()) {
                    ICLog.e("missing data for variant " + "receipt - url")
                }
                // The event name comes through a safe call, so it is null when the order status
                // layout has no actions.
                handler.analytics.track(
                    data.viewLayout.orderStatus.actions?.orderReceiptClickTrackingEventName,
                    data.trackingProperties
                )
                // A null URL becomes an empty string before it is transformed, while a blank
                // non-null URL is passed on unchanged.
                val transformReceiptUrl = icrluc.transformReceiptUrl(receiptUrl ?: "")
                (context.input as ICOrderStatusFormula.Input).onNavigate.invoke(ICOrderStatusFlow.Navigation.Receipt(transformReceiptUrl))
            }
            1 -> {
                val formula = arg0 as ICAnnouncementBannerFormula
                val list = arg1 as ICSection.List
                val element = arg2 as ICElement
                val context = arg3 as TransitionContext<*, *>
                // This branch only records the click on the announcement banner. It fires no
                // navigation or callback.
                formula.trackClick(context.input as ICAnnouncementBannerFormula.Input, list, element)
            }
            2 -> {
                val impl = arg0 as ICSubmoduleGridFormulaImpl
                val module = arg1 as ICComputedModule
                val action = arg2 as ICAction
                // The same context input supplies both the action strategy used for tracking and
                // the onModuleActionSelected callback. The click is tracked before the selection
                // is reported.
                val context = arg3 as TransitionContext<*, *>
                (impl.analyticsService.zza as ICContainerAnalyticsService).trackClickActionWithStrategy(module, action,
                    (context.input as ICSubmoduleGridFormula.Input).moduleActionStrategy)
                (context.input as ICSubmoduleGridFormula.Input).onModuleActionSelected.invoke(
                    ICModuleActionSelected(module, action)
                )
            }
            3 -> {
                val banner = arg0 as ExpressPickupQuery.Banner
                // This is a nullable cast, so a null express type is allowed here and just skips
                // the navigation step below.
                val expressType = arg1 as ICExpressCreditBackFormula.ExpressType?
                val impl = arg2 as ICExpressCreditBackFormulaImpl
                val context = arg3 as TransitionContext<*, *>
                // The click is tracked only when clickTrackingEvent, its fragments and
                // trackingEvent are all non-null. A gap at any of these levels silently skips
                // tracking.
                val clickTrackingEvent = banner.clickTrackingEvent
                if (clickTrackingEvent != null) {
                    val fragments = clickTrackingEvent.fragments
                    if (fragments != null) {
                        val trackingEvent = fragments.trackingEvent
                        if (trackingEvent != null) {
                            impl.analytics.track(trackingEvent)
                        }
                    }
                }
                // Navigation does not depend on whether tracking happened. A banner with no
                // tracking event still navigates when expressType is set.
                if (expressType != null) {
                    (context.input as ICExpressCreditBackFormula.Input).onNavigateToExpressUpsell.invoke(expressType)
                }
            }
            4 -> {
                val context = arg3 as TransitionContext<*, *>
                val formula = arg0 as ICInspirationTabFormula
                val event = arg1 as ICInspirationFeedFormula.DetailsNavigationEvent
                val configuration = arg2 as ICLoggedInAppConfiguration
                val input = context.input as ICInspirationTabFormula.Input
                // If the retailer inventory session token is not valid, or its value is null, no
                // navigation happens and nothing is logged, so the details event is dropped.
                val valid = configuration.bundle.retailerInventorySessionToken.validOrNull()
                val string = valid?.value
                if (string != null) {
                    // This builds the tab's own event from three sources: recipe, element load id
                    // and source come from the feed event, the retailer id and token from the
                    // configuration bundle, and the page load id from the tab input.
                    input.navigateToDetails.invoke(
                        ICInspirationTabFormula.DetailsNavigationEvent(
                            recipeId = event.recipeId,
                            configuration.bundle.currentRetailerId,
                            string,
                            event.elementLoadId,
                            input.pageLoadId,
                            event.source,
                        )
                    )
                }
            }
            5 -> {
                val result = arg0 as ICRequestPermissionResult
                val router = arg1 as ICActionRouter
                val data = arg2 as ICPromptForLocationPermissionData
                val formula = arg3 as ICOnboardingPickupFormula
                // Only Granted and Denied results are handled. Any other permission result leaves
                // this branch without doing anything.
                when {
                    result == ICRequestPermissionResult.Granted -> {
                        router.route(data.action)
                    }
                    result is ICRequestPermissionResult.Denied -> {
                        // A restricted denial shows a long toast and opens the app settings, and
                        // the action is not routed. An unrestricted denial routes the same action
                        // as a grant does.
                        if (result.isRestricted) {
                            val string = formula.appContext.getString(R.string.ic__location_permission_restricted)
                            Toast.makeText(formula.appContext, string, Toast.LENGTH_LONG).show()
                            formula.appContext.openAppSettings()
                        } else {
                            router.route(data.action)
                        }
                    }
                }
            }
            6 -> {
                val formula = arg0 as ICSearchRecipesFormula
                val data = arg1 as ICSearchRecipeCardData
                val information = arg2 as ICTrackableInformation
                val context = arg3 as TransitionContext<*, *>
                // This records a VIEWABLE viewport display, not a click. The search ids and layout
                // are read from the formula input so they match the current results.
                formula.analytics.trackDisplayRecipe((context.input as ICSearchRecipesFormula.Input).searchIds, (context.input as ICSearchRecipesFormula.Input).layout, data, ICViewPortEvent.TYPE.VIEWABLE, information)
            }
            else -> {
                // This is the default branch, reached by every id other than 0 through 6.
                val formula = arg0 as ICPickupLocationChooserFormula
                val response = arg1 as ICRetailerPickupLocationResponse
                val warehouse = arg2 as ICRetailerPickupLocation
                val context = arg3 as TransitionContext<*, *>
                // The fixed event name "select_store" is tracked with the whole response. Then the
                // chosen location's selectWarehouseLocation action goes to the input's onAction
                // callback.
                formula.analyticsService.track("select_store", response)
                (context.input as ICPickupLocationChooserFormula.Input).onAction.invoke(warehouse.selectWarehouseLocation)
            }
        }
    }
}
