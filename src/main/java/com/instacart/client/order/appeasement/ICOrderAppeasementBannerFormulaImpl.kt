/*
 * Runs the order appeasement banner and its dialogs as a Formula. It loads the delivery's
 * appeasement data through Apollo and can redeem a coupon through a child formula. Its state is
 * turned into banner and dialog render models. Fetches start from updateRelay, pass through the
 * user bundle's cache key and end in a refreshable LCE fetch. Each bump of cacheBuster pushes a
 * new value into the relay, which refetches under a different cache key. Setting
 * redeemingCouponCode starts a redemption, and a content result from the child bumps cacheBuster
 * so the banner reloads.
 */
package com.instacart.client.order.appeasement

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.appeasement.AppeasementQuery
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.lce.utils.ICLceUtilsFetchFunction
import com.instacart.client.logging.ICLog
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

class ICOrderAppeasementBannerFormulaImpl(
    private val acceptCreditEventFormula: ICOrderAppeasementAcceptCreditEventFormula,
    private val renderModelGenerator: ICOrderAppeasementBannerRenderModelGenerator,
    private val apolloApi: ICApolloApi,
    private val userBundleManager: ICUserBundleManager,
    internal val toastManager: ICToastManager,
    internal val analyticsService: ICOrderAppeasementAnalytics,
) : Formula<ICOrderAppeasementBannerFormula.Input, ICOrderAppeasementBannerFormulaImpl.State, ICOrderAppeasementBannerFormula.Output>(),
    ICOrderAppeasementBannerFormula {

    /**
     * Each value pushed here triggers a fresh fetch; switchMap drops any fetch still in flight. As
     * a BehaviorRelay it replays its latest value to a new subscriber, starting from 0 so the
     * first fetch runs as soon as the stream is subscribed.
     */
    private val updateRelay = BehaviorRelay.createDefault(0)

    /**
     * A non-null redeemingCouponCode means a redemption was requested. cacheBuster is appended to
     * the query's cache key, so each increment yields a distinct key.
     */
    data class State(
        val data: AppeasementQuery.OrderDelivery? = null,
        val isFetching: Boolean = false,
        val redeemingCouponCode: String? = null,
        val cacheBuster: Int = 0,
        val showInfoDialog: Boolean = false,
    )

    override fun initialState(input: ICOrderAppeasementBannerFormula.Input): State {
        // With autoRedeem, the code is seeded from input. Redemption then starts by itself once
        // the first fetch returns data without an error message.
        return State(
            redeemingCouponCode = if (input.autoRedeem) input.couponCode else null
        )
    }

    override fun Snapshot<ICOrderAppeasementBannerFormula.Input, State>.evaluate(): Evaluation<ICOrderAppeasementBannerFormula.Output> {
        val response = state.data
        // The child formula runs only while a code is set and the loaded data has no errorMessage.
        // Before the first fetch returns, or on an error response, acceptCreditOutput stays null.
        val acceptCreditOutput = state.redeemingCouponCode?.let { code ->
            if (response != null && response.errorMessage() == null) {
                context.child(
                    formula = acceptCreditEventFormula,
                    input = ICOrderAppeasementAcceptCreditEventFormula.Input(
                        promoCode = code,
                    )
                )
            } else {
                null
            }
        }

        val onRedeem = context.callback {
            // The code is taken from the loaded redeemable banner. If the data or banner is
            // missing it is set to null, so no redemption starts.
            transition(state.copy(redeemingCouponCode = state.data?.redeemableBanner()?.couponCodeString))
        }

        val onHideInfoDialog = context.callback {
            transition(state.copy(showInfoDialog = false))
        }

        val onShowInfoDialog = context.callback {
            transition(state.copy(showInfoDialog = true))
        }

        val onHideErrorDialog = context.eventCallback<Boolean> {
            // Clearing the code stops calling the child formula, so its error event no longer
            // reaches the dialog or the error tracking.
            transition(state.copy(redeemingCouponCode = null))
        }

        val trackViewedRedeemableBanner = context.callback {
            // A transition with only an effect leaves state unchanged and runs the tracking as a
            // side effect.
            transition { trackEvent(state.data?.redeemableBanner()?.bannerViewTrackingEventName, input, state.data) }
        }

        val trackPopupViewed = context.callback {
            transition { trackEvent(state.data?.appeasement()?.infoPopup?.popupOpenTrackingEventName, input, state.data) }
        }

        val trackViewedRedeemedBanner = context.callback {
            transition { trackEvent(state.data?.appeasement()?.redeemedBanner?.bannerViewTrackingEventName, input, state.data) }
        }

        return Evaluation(
            output = ICOrderAppeasementBannerFormula.Output(
                bannerRenderModel = renderModelGenerator.generate(
                    data = state.data,
                    isCreditAccepting = acceptCreditOutput?.event?.isLoading() == true || state.isFetching,
                    onRedeem = onRedeem,
                    onShowInfoDialog = onShowInfoDialog,
                    trackViewedRedeemedBanner = trackViewedRedeemedBanner,
                    trackViewedRedeemableBanner = trackViewedRedeemableBanner
                ),
                dialogRenderModel = renderModelGenerator.generateDialogRenderModel(
                    data = state.data,
                    updateEvent = acceptCreditOutput?.event,
                    infoDialogShowing = state.showInfoDialog,
                    onHideInfoDialog = onHideInfoDialog,
                    onHideErrorDialog = onHideErrorDialog,
                    trackPopupViewed = trackPopupViewed
                )
            ),
            updates = context.updates {
                // Without a delivery id no fetch stream is started, and data stays null.
                if (input.deliveryId.isNotEmpty()) {
                    onEvent(
                        RxStream.fromObservable {
                            updateRelay
                                .switchMap { cacheBuster ->
                                    if (ICLog.isDebugLoggingEnabled) {
                                        ICLog.d("fetching appeasement banner for order with deliveryId ${input.deliveryId}")
                                    }
                                    val query = AppeasementQuery(input.deliveryId)
                                    // A new user bundle cache key restarts the chain, and the
                                    // inner switchMap drops the earlier query.
                                    userBundleManager.loggedInAppConfigurationStream().map { it.bundle.cacheKey }
                                        .switchMap {
                                            // For example, bundle key "abc" with cacheBuster 2
                                            // gives "abc-cacheBuster2".
                                            val cacheKey = "${it}-cacheBuster$cacheBuster"
                                            // The relay is passed to the fetch function together
                                            // with the query. startWithItem runs the first query
                                            // at once, and each later Unit on the relay reruns it
                                            // through switchMap.
                                            val refreshRelay = PublishRelay.create<Unit>().toSerialized()
                                            refreshRelay
                                                .startWithItem(Unit)
                                                .switchMap(
                                                    ICLceUtilsFetchFunction(
                                                        {
                                                            apolloApi.query(cacheKey, query)
                                                                .map { data -> data.orderDelivery }
                                                        },
                                                        refreshRelay
                                                    )
                                                )
                                        }
                                }
                        }
                    ) { result ->
                        transition(
                            this@updates.state.copy(
                                isFetching = result.isLoading(),
                                data = when {
                                    // An error clears the data. A loading result has no content,
                                    // so the previous data is kept and the banner does not blank
                                    // during a refetch.
                                    result.isError() -> null
                                    else -> result.contentOrNull() ?: this@updates.state.data
                                }
                            )
                        )
                    }
                }

                // StartEventStream(Unit) fires once each time this condition becomes true. For
                // example, cacheBuster goes from 0 to 1, 1 is pushed to the relay for a refetch,
                // and the info popup follows input.showPopup.
                if (acceptCreditOutput?.event?.isContent() == true) {
                    val updatedState = state.copy(
                        cacheBuster = state.cacheBuster + 1,
                        showInfoDialog = input.showPopup
                    )
                    onEvent(StartEventStream(Unit)) {
                        transition(updatedState) {
                            // The push runs as an effect, after the state with the new cacheBuster
                            // is applied.
                            updateRelay.accept(updatedState.cacheBuster)
                        }
                    }
                }

                if (acceptCreditOutput?.event?.isError() == true) {
                    // The data is read at event time, so the tracking uses the state current when
                    // the error arrives.
                    onEvent(StartEventStream(Unit)) {
                        val data = this@updates.state.data
                        transition { trackEvent(data?.redeemableBanner()?.creditErrorTrackingEventName, this@updates.input, data) }
                    }
                }

                onEvent(
                    RxStream.fromObservable {
                        // Only true values pass. Each one bumps cacheBuster and pushes it to the
                        // relay, so the offer refetches whenever the status becomes visible again.
                        input.orderStatusVisibilityEvents.filter { it }
                    }
                ) {
                    // re-fetch offer when visible again
                    val updatedState = this@updates.state.copy(
                        cacheBuster = this@updates.state.cacheBuster + 1,
                    )
                    transition(updatedState) {
                        updateRelay.accept(updatedState.cacheBuster)
                    }
                }

                val errorMessage = state.data?.errorMessage()
                // The toast appears only in auto-redeem mode, once each time an error message
                // appears in the loaded data.
                if (input.autoRedeem && errorMessage != null) {
                    onEvent(StartEventStream(Unit)) {
                        transition { toastManager.showToast(errorMessage) }
                    }
                }

                val creditAcceptEvent = state.data?.redeemableBanner()?.creditAcceptTrackingEventName
                // This fires as soon as a redemption is requested and the banner names an accept
                // event, before the child reports any outcome.
                if (creditAcceptEvent != null && state.redeemingCouponCode != null) {
                    onEvent(StartEventStream(Unit)) {
                        val data = this@updates.state.data
                        transition { trackEvent(creditAcceptEvent, this@updates.input, data) }
                    }
                }
            }
        )
    }

    /**
     * Tracks a server-named event of the delivery's appeasement; nothing is tracked without data.
     */
    private fun trackEvent(eventName: String?, input: ICOrderAppeasementBannerFormula.Input, data: AppeasementQuery.OrderDelivery?) {
        // Nothing is sent when the data has no appeasement. The source falls back to an empty
        // string.
        val appeasement = data?.appeasement() ?: return
        analyticsService.trackEvent(
            eventName = eventName,
            source = input.source.orEmpty(),
            appeasementType = appeasement.appeasementTypeString,
            trackingProperties = data.viewSection.trackingProperties.value
        )
    }
}
