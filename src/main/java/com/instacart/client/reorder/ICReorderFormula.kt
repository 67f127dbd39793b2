/*
 * Builds the reorder screen's render loop by merging several reactive streams into one stream of
 * state reducers. A container formula loads the page from the input's container path, and cart
 * badge events, cart updates and user-settings updates each map to their own reducer. All actions
 * go through one combined router, built from a "dismiss_modal" handler and the caller's router.
 * Triggered actions carrying settings data are sent to a relay instead of being routed at once.
 * The relay delays each update before it reaches the state, and the resulting UpdateSettings
 * effect logs analytics and then routes the settings action.
 */
package com.instacart.client.reorder

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.actions.internal.ICInOrderActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICUpdateUserSettingsData
import com.instacart.client.cart.ICCartBadgeConfigProducer
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.toUri
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Depends on its constructor collaborators only. Each call to createRenderLoop builds a fresh
 * router and fresh streams from the given input.
 */
class ICReorderFormula(
    private val containerParamUseCase: ICLoggedInContainerParameterUseCase,
    private val containerFormula: ICContainerRxFormula,
    private val sectionProviders: ICReorderSectionProviders,
    private val host: ICReorderHost,
    private val analyticsService: ICContainerAnalyticsService,
    private val cartBadgeConfigProducer: ICCartBadgeConfigProducer,
) : RenderFormula<ICReorderFormula.Input, ICReorderState, ICReorderEffect, ICReorderRenderModel> {

    /**
     * Held by the formula instance, not by one render loop. It links the container's
     * onTriggeredAction callback to the delayed settings reducer stream, so every loop this
     * instance creates shares it.
     */
    private val updateSettingsRelay = PublishRelay.create<ICUpdateUserSettingsData>()

    override fun createRenderLoop(renderInput: ICReorderFormula.Input): RenderLoop<ICReorderState, ICReorderEffect, ICReorderRenderModel> {
        // Pairs a router that maps "dismiss_modal" to onClose with the caller's router. This one
        // router is handed to section providers, the effect handler and the render model
        // generator.
        val inOrderRouter = ICInOrderActionRouter(
            firstRouter = ICActionRouter.Builder()
                .onType("dismiss_modal", renderInput.onClose)
                .build(),
            secondRouter = renderInput.actionRouter
        )

        // Settings data is diverted into the relay so it goes through the delayed reducer path.
        // Any other action data is routed as soon as it fires.
        val containerStream = containerFormula.state(
            loadContainerRequests = containerParamUseCase.parameterStream(renderInput.containerPath),
            createSectionProviders = {
                sectionProviders.create(
                    config = it.params.context,
                    router = inOrderRouter,
                    onClose = renderInput.onClose
                )
            },
            onTriggeredAction = {
                when (val data = it.data) {
                    is ICUpdateUserSettingsData -> updateSettingsRelay.accept(data)
                    else -> inOrderRouter.route(it)
                }
            }
        )

        // Observable.timer emits on the computation scheduler by default. That is why the delayed
        // settings stream switches back to the main thread before reducing, like the debounced
        // cart stream does.
        return RenderLoop(
            initialState = ICReorderState(
                onCartBadgeTapped = renderInput.navigateToCart
            ),
            reducers = Observable.merge(
                listOf(
                    containerStream.map(ICReorderReducers::onContainerEvent),
                    cartBadgeConfigProducer.events().map(ICReorderReducers::onCartItemCountChange),
                    host.currentCartUpdatedStream()
                        .debounce(250, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .switchMap { updatedAt ->
                            // Refetch the container with the cart update time so the response is not stale
                            val queryParams = mapOf("client_updated_at" to updatedAt.value.toString())
                            // Debounce collapses bursts of cart updates: three updates within 200
                            // ms produce one refetch using the last timestamp. switchMap drops an
                            // in-flight refetch when a newer update arrives. Analytics are ignored
                            // here so refetches do not log again.
                            containerFormula.state(
                                loadContainerRequests = containerParamUseCase.parameterStream(
                                    renderInput.containerPath.toUri(queryParams).toString()
                                ),
                                createSectionProviders = {
                                    sectionProviders.create(
                                        config = it.params.context,
                                        router = inOrderRouter,
                                        onClose = renderInput.onClose
                                    )
                                },
                                analyticsStrategy = ICContainerAnalyticsStrategy.Ignore
                            )
                        }
                        .map(ICReorderReducers::onCartChangeContainerEvent),
                    updateSettingsRelay
                        // Each settings update waits for its own delay before being applied
                        .delay { Observable.timer(it.secondsDelay.toLong(), TimeUnit.SECONDS) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(ICReorderReducers::onUpdateSettings)
                )
            ),
            onEffect = { effect ->
                when (effect) {
                    is ICReorderEffect.UpdateSettings -> {
                        // The settings data is merged into the analytics bundle and logged as
                        // "dismiss" before the action is routed.
                        analyticsService.trackEvent(
                            bundle = effect.analytics.merge(effect.data),
                            eventKey = "dismiss"
                        )
                        inOrderRouter.route(ICAction.create("update_user_settings", effect.data))
                    }
                }
            },
            renderModelGenerator = ICReorderRenderModelGenerator(
                analyticsService = analyticsService,
                actionRouter = inOrderRouter,
                onClose = renderInput.onClose
            )
        )
    }

    /**
     * onClose backs both the "dismiss_modal" route and the section providers. navigateToCart seeds
     * the initial state's cart badge tap handler.
     */
    data class Input(
        val containerPath: String,
        val actionRouter: ICActionRouter,
        val onClose: () -> Unit,
        val navigateToCart: () -> Unit
    )
}
