/*
 * Builds the render loop for an order delivery screen. Each loop starts from an initial state
 * taken mostly from the Input. The reducers come from the event producer, which reads a per-loop
 * relay of rendered states. Emitted effects turn into order repository requests or a page-load
 * performance event.
 */
package com.instacart.client.receipt.orderdelivery

import android.content.Context
import arrow.core.Option
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.receipt.ICOrderHelper
import com.instacart.client.receipt.ICOrderStatusAnalytics
import com.instacart.client.receipt.di.ICOrderStatusLegacyDI
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The reducers parameter is only used to build events. The other dependencies are held for each
 * render loop this formula creates.
 */
class ICOrderDeliveryRenderFormula(
    private val context: Context,
    private val analyticsService: ICOrderStatusAnalytics,
    private val orderRepo: ICOrderV2Repo,
    private val eventProducer: ICOrderDeliveryEventProducer,
    reducers: ICOrderDeliveryStateReducers,
    private val router: ICOrderDeliveryFragment.Listener,
    private val orderHelper: ICOrderHelper,
    private val performanceAnalyticsService: ICPerformanceAnalyticsService,
    private val dialogFactory: ICDialogRenderModelFactory,
    private val webPageRouterFactory: ICWebPageRouterFactory
) : RenderFormula<ICOrderDeliveryRenderFormula.Input, ICOrderDeliveryState, ICOrderDeliveryEffect, ICOrderDeliveryRenderModel> {

    /**
     * Built once per formula instance, so every loop from createRenderLoop shares this events
     * object with its model generator and event producer.
     */
    private val events = ICOrderDeliveryStateEvents(reducers)

    /**
     * The whole Input is handed to the model generator. orderId also keys the producer binding and
     * every repository request the effects make.
     */
    data class Input(
        val orderId: String,
        val deliveryId: String,
        val showUnattendedDeliveryInstructionsDialog: Boolean,
        val dependencies: () -> ICOrderStatusLegacyDI.OrderDeliveryFragmentDependencies
    )

    /**
     * Each call creates its own relay, model generator and initial state, so separate loops share
     * no state except events. A CancelOrder effect with a null orderUuid sends no request. A
     * SaveDeliveryInstructionsWithUnattended effect has its text converted with toString before it
     * is sent.
     */
    override fun createRenderLoop(input: Input): RenderLoop<ICOrderDeliveryState, ICOrderDeliveryEffect, ICOrderDeliveryRenderModel> {
        // Mirrors every state change so the event producer can react to it
        val stateRelay = BehaviorRelay.create<ICOrderDeliveryState>()
        // The generator gets the shared events and the full Input, so render models can dispatch
        // events back into the reducers.
        val modelGenerator = ICOrderDeliveryRenderModelGenerator(
            context = context,
            events = events,
            orderHelper = orderHelper,
            router = router,
            analyticsService = analyticsService,
            dialogFactory = dialogFactory,
            input = input,
            webPageRouterFactory = webPageRouterFactory
        )
        // Only orderId, deliveryId and the unattended-instructions dialog flag come from Input.
        // The other fields start as "", false, Option.empty(), null or -1L, and each loop gets a
        // fresh ICElapsedTimeTracker. The arguments are positional, so reordering same-typed
        // constructor parameters would silently swap values.
        val initialState = ICOrderDeliveryState(
            input.orderId,
            input.deliveryId,
            "",
            false,
            Option.empty(),
            false,
            false,
            null,
            null,
            null,
            input.showUnattendedDeliveryInstructionsDialog,
            null,
            null,
            Option.empty(),
            null,
            -1L,
            ICElapsedTimeTracker(),
            null,
            false
        )

        // Every emitted state is pushed into stateRelay through onStateChanged, and the reducers
        // from eventProducer.bind reads that same relay. The producer therefore always sees the
        // latest rendered state, including the initial one, because BehaviorRelay replays its last
        // value to new subscribers.
        return RenderLoop(
            initialState = initialState,
            reducers = eventProducer.bind(stateRelay, events, input.orderId),
            renderModelGenerator = modelGenerator,
            onEffect = { effect: ICOrderDeliveryEffect ->
                when (effect) {
                    is ICOrderDeliveryEffect.FetchOrder -> orderRepo.sendFetchOrderRequest(effect.orderId)
                    is ICOrderDeliveryEffect.SaveDeliveryInstructions -> orderRepo.sendUpdateInstructionsRequest(input.orderId, effect.text)
                    is ICOrderDeliveryEffect.SaveDeliveryInstructionsWithUnattended -> orderRepo.sendUpdateInstructionsRequest(input.orderId, effect.text.toString(), effect.isOptedInForUnattended)
                    is ICOrderDeliveryEffect.CancelOrder -> effect.orderUuid?.let { orderRepo.sendCancelOrderRequest(input.orderId, it) }
                    is ICOrderDeliveryEffect.FirePagePerformanceAnalytics -> performanceAnalyticsService.trackPageLoad(
                        "order_status",
                        effect.elapsedTime,
                        emptyMap()
                    )
                }
            },
            onStateChanged = stateRelay::accept
        )
    }
}
