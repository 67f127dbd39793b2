/*
 * Builds the free-delivery banner section for the cart drawer from placement module data.
 * createType resolves the icon, expiry instant and the normal and expired background colors into
 * one render model and wraps it in an observable. The model's view and close callbacks report
 * analytics through the container service, and close also feeds a relay that clears the section.
 */
package com.instacart.client.cart.drawer

import android.content.Context
import androidx.core.content.ContextCompat
import com.instacart.client.api.modules.banners.ICFreeDeliveryPlacementData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.starmarket.R
import com.instacart.client.ui.freedeliverybanner.ICReorderFreeDeliveryBannerRenderModel
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import org.threeten.bp.Instant

class ICCartFreeDeliveryPlacementProvider(
    private val context: Context,
    private val containerAnalyticsService: ICContainerAnalyticsService
) : ICModuleSectionProvider<ICFreeDeliveryPlacementData> {

    /**
     * Set by the first onViewed call from any section this instance builds and never reset, so
     * sections created later by the same provider track no view.
     */
    private var isViewed = false

    override fun createType(module: ICComputedModule<ICFreeDeliveryPlacementData>): ICModuleSection {
        // Both banner properties and countdown are required; if either is null the section is
        // empty and no callbacks exist to track anything.
        val bannerProperties = module.data.bannerProperties ?: return ICModuleSection.EMPTY
        val banner = module.data.countdown ?: return ICModuleSection.EMPTY
        val formattedCopy = module.data.formattedCopy
        val closeRelay = PublishRelay.create<Unit>()
        val defaultBackgroundColor = ContextCompat.getColor(context, R.color.ic__backdrop)
        val icon = ICIcon.fromSnacks(bannerProperties.snacksIcon, false)
        // Expects ISO-8601 instant text; a malformed value makes Instant.parse throw rather than
        // yield an empty section.
        val expiresAt = Instant.parse(banner.expiresAt)
        val backgroundColor = ICColorUtils.parse(
            bannerProperties.backgroundColor,
            defaultBackgroundColor
        )
        val expiredBackgroundColor = ICColorUtils.parse(
            bannerProperties.expiredBackgroundColor,
            defaultBackgroundColor
        )

        // The view event is tracked only once per provider.
        val onViewed = {
            if (!isViewed) {
                isViewed = true
                containerAnalyticsService.trackEvent(module.analytics, "view")
            }
        }
        val onClose = {
            containerAnalyticsService.trackEvent(module.analytics, "close")
            closeRelay.accept(Unit)
        }

        val models = listOf(
            ICReorderFreeDeliveryBannerRenderModel(
                icon,
                formattedCopy,
                expiresAt,
                false,
                backgroundColor,
                expiredBackgroundColor,
                onViewed,
                onClose
            )
        )
        // Closing the banner replaces it with an empty list.
        val modelStream = Observable.just(models)
            .mergeWith(closeRelay.map { emptyList<ICReorderFreeDeliveryBannerRenderModel>() })
            .startWithItem(emptyList<ICReorderFreeDeliveryBannerRenderModel>())
        // Emission order is an empty list first, then the one-banner list, then another empty list
        // on every close; the merge stays open after just() completes, so later closes still
        // arrive.
        return ICModuleSection.fromObservable(modelStream)
    }
}
