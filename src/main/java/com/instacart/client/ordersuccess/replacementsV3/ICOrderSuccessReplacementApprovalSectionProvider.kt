/*
 * Turns a replacement-approval module on the order-success screen into a live section whose state
 * changes when retailer groups are expanded or replacement choices are saved. Callbacks given to
 * the model builder post effects to the shared order-success relay and send analytics events.
 * Show-more taps also feed a local relay. createType merges that local relay with saved-choice
 * effects from the shared relay and folds each event into the section state through a reducer. It
 * then rebuilds the model for each distinct state.
 */
package com.instacart.client.ordersuccess.replacementsV3

import android.content.Context
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.replacement.ICItemReplacementPair
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementApproval
import com.instacart.client.api.modules.replacement.ICReplacementItemRow
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.ordersuccess.ICOrderSuccessAnalyticsService
import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.client.ordersuccess.ICOrderSuccessRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICOrderSuccessReplacementApprovalSectionProvider(
    context: Context,
    private val relay: ICOrderSuccessRelay,
    private val analytics: ICOrderSuccessAnalyticsService
) : ICModuleSectionProvider<ICOrderSuccessReplacementApproval> {
    /**
     * Null tracking params from the builder become EMPTY, so the analytics handler always gets
     * params to merge.
     */
    private val modelBuilder = ICOrderSuccessReplacementApprovalModelBuilder(
        context = context,
        onAction = ::onAction,
        onAlreadyApprovedTap = ::onAlreadyApprovedTap,
        onSendRequestActionAnalytics = { data, module, row, trackingParams ->
            onSendRequestDataAnalytics(data, module, row, trackingParams ?: ICTrackingParams.EMPTY)
        },
        onShowMore = ::onShowMoreTap,
        onSeen = ::onSeen
    )

    /**
     * A single relay per provider instance; every state stream built by createType subscribes to
     * it.
     */
    private val showMoreRelay = PublishRelay.create<ICOrderSuccessShowMoreRow>()

    override fun createType(module: ICComputedModule<ICOrderSuccessReplacementApproval>): ICModuleSection {
        val initialValue = ICOrderSuccessReplacementSection(module, emptySet(), emptyMap(), "replacements choices section in order success")
        // scan emits initialValue first and then applies each incoming reducer to the latest
        // state. distinctUntilChanged skips a rebuild when a reducer returns an equal state, for
        // example when show more is tapped again for a retailer already in the set.
        val state = Observable.merge(listOf(
            showMoreRelay.map { showMoreReducer(it) },
            relay.relay.ofType(ICOrderSuccessEffect.ReplacementChoiceSaved::class.java).map { replacementChoiceReducer(it) }
        )).scan(initialValue) { state, reducer ->
            reducer(state)
        }.distinctUntilChanged()

        return ICModuleSection.fromObservable(state.map(modelBuilder::build))
    }

    private fun onAction(action: ICAction?) {
        action?.let {
            relay.post(ICOrderSuccessEffect.PerformAction(it))
        }
    }

    /**
     * Logs select_replacement and then only requests the save. The section state changes later,
     * when a ReplacementChoiceSaved effect arrives on the relay.
     */
    private fun onAlreadyApprovedTap(row: ICReplacementChoiceRow) {
        val itemRow = row.data.secondaryItemRow
        // Adding the pair replaces any existing item_id, so this event always reports "-1".
        val itemParams = itemRow.trackingParams.copy(itemRow.trackingParams.all + ("item_id" to "-1"))
        val params = ICTrackingParamMerger(itemParams).merge(row.groupParams).params
        analytics.containerAnalyticsTracker.trackCustomEvent(
            row.module,
            row.groupParams.getString("product_flow") ?: "store",
            "select_replacement",
            params
        )
        relay.post(ICOrderSuccessEffect.SaveReplacementChoice(
            ICReplacementPayload.ShoppersChoice.OrderSuccess(
            orderUuid = row.orderUuid,
            orderItemId = row.data.orderItemId,
            replacementItemLegacyId = row.replacementItem.legacyId
        )))
    }

    private fun onShowMoreTap(row: ICOrderSuccessShowMoreRow) {
        val module = row.module
        // Only groups that define a "view" event name are tracked. Here product_flow falls back to
        // an empty string, not "store".
        for (group in (module.data as ICOrderSuccessReplacementApproval).retailerItemsGroups) {
            val eventName = group.trackingEventNames["view"] ?: continue
            analytics.containerAnalyticsTracker.trackCustomEvent(
                module,
                group.trackingParams.getString("product_flow") ?: "",
                eventName,
                group.trackingParams
            )
        }
        // Analytics fire first; the expansion happens when the reducer runs on the emitted row.
        showMoreRelay.accept(row)
    }

    private fun onSendRequestDataAnalytics(
        sendRequestData: ICSendRequestData,
        module: ICComputedModule<ICOrderSuccessReplacementApproval>,
        row: ICReplacementItemRow,
        itemGroupTrackingParams: ICTrackingParams
    ) {
        // Row params are merged with the group params. No event is sent when sendRequestData has
        // no "click" name.
        val params = ICTrackingParamMerger(row.trackingParams).merge(itemGroupTrackingParams).params
        val eventName = sendRequestData.trackingEventNames["click"]
        if (eventName != null) {
            analytics.containerAnalyticsTracker.trackCustomEvent(
                module,
                itemGroupTrackingParams.getString("product_flow") ?: "store",
                eventName,
                params
            )
        }
    }

    // Seen items are not tracked.
    private fun onSeen(item: ICItemReplacementPair, module: ICComputedModule<ICOrderSuccessReplacementApproval>) {
    }

    companion object {
        /**
         * Copies the map so the previous state is never mutated. A second save for the same
         * orderItemId replaces the first.
         */
        private fun replacementChoiceReducer(it: ICOrderSuccessEffect.ReplacementChoiceSaved) =
            { state: ICOrderSuccessReplacementSection ->
                val savedChoices = state.savedChoices.toMutableMap()
                savedChoices[it.replacement.orderItemId] = it.replacement
                state.copy(savedChoices = savedChoices)
            }

        /**
         * Set addition, so a retailer that is already expanded leaves the set unchanged.
         */
        private fun showMoreReducer(it: ICOrderSuccessShowMoreRow) =
            { state: ICOrderSuccessReplacementSection -> state.copy(expendedRetailers = state.expendedRetailers + it.retailer) }
    }
}
