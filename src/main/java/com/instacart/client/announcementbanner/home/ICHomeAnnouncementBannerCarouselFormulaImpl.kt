/*
 * Runs a home-screen banner carousel. It feeds the caller's input to the banner child formula and
 * wraps the returned banners, the current index and the accessibility flag into an announcement or
 * secondary carousel render model. Index changes from the view come back into state. A four-second
 * timer advances the index only while auto-advance is on, there is more than one banner and
 * accessibility is off. Accessibility changes arrive on a separate stream.
 */
package com.instacart.client.announcementbanner.home

import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.announcementbanner.ICAnnouncementBannerFormula
import com.instacart.client.announcementbanner.delegate.ICHomeBannerCarouselRenderModel
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICHomeAnnouncementBannerCarouselFormulaImpl(
    private val bannerFormula: ICAnnouncementBannerFormula,
    private val analytics: ICAnalyticsInterface,
    private val schedulers: ICAppSchedulers,
    private val accessibilityManager: ICAccessibilityManager
) : Formula<ICHomeAnnouncementBannerCarouselFormula.Input, ICHomeAnnouncementBannerCarouselFormulaImpl.State, ICHomeAnnouncementBannerCarouselFormula.RenderModel>(),
    ICHomeAnnouncementBannerCarouselFormula {

    /**
     * Auto-advance starts as the banner type allows, and the index starts at 0. Accessibility is
     * taken as off until the stream reports otherwise.
     */
    override fun initialState(input: ICHomeAnnouncementBannerCarouselFormula.Input): State {
        return State(autoAdvanceEnabled = input.bannerType.autoAdvanceEnabled)
    }

    override fun Snapshot<ICHomeAnnouncementBannerCarouselFormula.Input, State>.evaluate(): Evaluation<ICHomeAnnouncementBannerCarouselFormula.RenderModel> {
        // Every input field is passed to the child unchanged. Its output supplies the banners and
        // the carousel object that analytics uses.
        val output = context.child(
            bannerFormula,
            ICAnnouncementBannerFormula.Input(
                cacheKey = input.cacheKey,
                postalCode = input.postalCode,
                homeLoadId = input.homeLoadId,
                pageName = input.pageName,
                sectionType = input.sectionType,
                sectionContentType = input.sectionContentType,
                viewAnalyticsTracker = input.viewAnalyticsTracker,
                loadTrackingEvent = input.loadTrackingEvent,
                clickTrackingEvent = input.clickTrackingEvent,
                viewTrackingEvent = input.viewTrackingEvent,
                navigate = input.navigate
            )
        )
        val carousel = output.carousel
        val banners = output.bannerRenderModels

        // onCarouselMoving inverts its flag: autoplayStarted true turns auto-advance off in state,
        // and false turns it back on.
        val carouselData = ICHomeBannerCarouselRenderModel.CarouselData(
            banners = banners,
            currentIndex = state.currentIndex,
            isAccessibleUser = state.accessibilityEnabled,
            onCurrentIndexChange = context.eventCallback { newIndex: Int ->
                transition(state.copy(currentIndex = newIndex)) {
                    // Runs as a transition effect after the new index is in state, and records the
                    // position the carousel moved to.
                    analytics.track(ICCarouselBannerViewEventV2(carousel = carousel, position = newIndex))
                }
            },
            onCarouselMoving = context.eventCallback { autoplayStarted: Boolean ->
                transition(state.copy(autoAdvanceEnabled = !autoplayStarted))
            },
        )

        // Exhaustive over both banner types, so any new type needs a branch here. Both branches
        // share the same carousel data.
        val renderModel = when (input.bannerType) {
            ICHomeAnnouncementBannerCarouselFormula.BannerType.Announcement -> {
                ICHomeBannerCarouselRenderModel.Announcement(carouselData = carouselData)
            }
            ICHomeAnnouncementBannerCarouselFormula.BannerType.Secondary -> {
                ICHomeBannerCarouselRenderModel.Secondary(carouselData = carouselData)
            }
        }

        return Evaluation(
            renderModel = ICHomeAnnouncementBannerCarouselFormula.RenderModel(
                adapterRenderModel = renderModel,
            ),
            updates = context.updates {
                // Counted from the render model's banners, so the timer check and the wrap-around
                // use the list actually shown.
                val bannerCount = renderModel.carouselData.banners.size
                // Timer-driven advance to the next banner, only while auto-advance is active
                if (input.bannerType.autoAdvanceEnabled && state.autoAdvanceEnabled && bannerCount > 1 && !state.accessibilityEnabled) {
                    onEvent(
                        RxStream.fromObservable {
                            // Ticks on the computation scheduler and is delivered on main, so the
                            // transitions run on the main thread.
                            Observable.interval(4, TimeUnit.SECONDS, schedulers.computation)
                                .observeOn(schedulers.main)
                        }
                    ) {
                        // Each tick moves one step and wraps: with 3 banners at index 2, (2 + 1) %
                        // 3 gives 0. It also clears autoAdvanceEnabled, so the next evaluation
                        // drops the timer until onCarouselMoving reports false.
                        transition(
                            state.copy(
                                autoAdvanceEnabled = false,
                                currentIndex = (state.currentIndex + 1) % bannerCount
                            )
                        )
                    }
                }
                // Registered for every banner type. Once accessibility turns on, the timer
                // condition fails and the view gets isAccessibleUser true.
                onEvent(
                    RxStream.fromObservable {
                        accessibilityManager.accessibilityManagerEnabledChanges()
                    }
                ) { accessibilityEnabled ->
                    transition(state.copy(accessibilityEnabled = accessibilityEnabled))
                }
            }
        )
    }

    /**
     * autoAdvanceEnabled has no default because initialState takes it from the banner type.
     */
    data class State(
        val autoAdvanceEnabled: Boolean,
        val currentIndex: Int = 0,
        val accessibilityEnabled: Boolean = false,
    )
}
