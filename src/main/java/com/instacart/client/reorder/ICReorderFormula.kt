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

class ICReorderFormula(
    private val containerParamUseCase: ICLoggedInContainerParameterUseCase,
    private val containerFormula: ICContainerRxFormula,
    private val sectionProviders: ICReorderSectionProviders,
    private val host: ICReorderHost,
    private val analyticsService: ICContainerAnalyticsService,
    private val cartBadgeConfigProducer: ICCartBadgeConfigProducer,
) : RenderFormula<ICReorderFormula.Input, ICReorderState, ICReorderOutput, ICReorderRenderModel> {

    /**
     * Bridges the container's action callback into the render loop stream; a PublishRelay keeps no
     * value, so updates sent before the loop subscribes are lost.
     */
    private val updateSettingsRelay = PublishRelay.create<ICUpdateUserSettingsData>()

    override fun createRenderLoop(renderInput: ICReorderFormula.Input): RenderLoop<ICReorderState, *, ICReorderOutput, ICReorderRenderModel> {
        // Handles "dismiss_modal" locally by closing the screen before any other action type falls
        // through to the caller's router.
        val inOrderRouter = ICInOrderActionRouter(
            actionRouter = renderInput.actionRouter,
            primary = ICActionRouter.Builder()
                .onType("dismiss_modal", renderInput.onClose)
                .build()
        )

        // User settings updates are taken off the normal routing path and sent to a relay, so they
        // reach the router only after the effect handler runs, once their delay has passed.
        val containerStream = containerFormula.state(
            params = containerParamUseCase.parameterStream(renderInput.containerPath),
            sectionProviders = {
                sectionProviders.create(
                    context = it.params.context,
                    actionRouter = inOrderRouter,
                    onClose = renderInput.onClose
                )
            },
            actionRouter = {
                when (val data = it.data) {
                    is ICUpdateUserSettingsData -> updateSettingsRelay.accept(data)
                    else -> inOrderRouter.route(it)
                }
            }
        )

        // The initial state holds only the navigation callback, and the container, cart badge,
        // cart refetch and settings streams all feed reducers in one merged stream.
        return RenderLoop(
            initialState = ICReorderState(
                navigateToCart = renderInput.navigateToCart
            ),
            stream = Observable.merge(
                listOf(
                    containerStream.map(ICReorderReducers::onContainerEvent),
                    cartBadgeConfigProducer.events().map(ICReorderReducers::onCartItemCountChange),
                    host.currentCartUpdatedStream()
                        .debounce(250, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .switchMap { updatedAt ->
                            // Refetch the container with the cart update time so the response is not stale
                            val queryParams = mapOf("client_updated_at" to updatedAt.value.toString())
                            // The refetch turns off container analytics, so a refresh driven by a
                            // cart change is not logged as a fresh container view; switchMap drops
                            // the previous refetch when a newer cart update arrives.
                            containerFormula.state(
                                params = containerParamUseCase.parameterStream(
                                    renderInput.containerPath.toUri(queryParams).toString()
                                ),
                                sectionProviders = {
                                    sectionProviders.create(
                                        context = it.params.context,
                                        actionRouter = inOrderRouter,
                                        onClose = renderInput.onClose
                                    )
                                },
                                containerAnalyticsStrategy = ICContainerAnalyticsStrategy.Ignore
                            )
                        }
                        .map(ICReorderReducers::onCartChangeContainerEvent),
                    updateSettingsRelay
                        // Each settings update waits for its own delay before being applied
                        .delay { Observable.timer(it.secondsDelay, TimeUnit.SECONDS) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(ICReorderReducers::onUpdateSettings)
                )
            ),
            effectHandler = { effect ->
                when (effect) {
                    is ICReorderEffect.UpdateSettings -> {
                        // The dismiss event is tracked before the settings action is routed, and
                        // its bundle combines the effect's analytics with the settings data.
                        analyticsService.trackEvent(
                            bundle = effect.analytics.merge(effect.data),
                            type = "dismiss"
                        )
                        inOrderRouter.route(ICAction.create("update_user_settings", effect.data))
                    }
                }
            },
            render = ICReorderRenderModelGenerator(
                analyticsService = analyticsService,
                actionRouter = inOrderRouter,
                onClose = renderInput.onClose
            )
        )
    }

    /**
     * containerPath is used as given for the first load and extended with a "client_updated_at"
     * query parameter on each cart refetch.
     */
    data class Input(
        val containerPath: String,
        val actionRouter: ICActionRouter,
        val onClose: () -> Unit,
        val navigateToCart: () -> Unit
    )
}
