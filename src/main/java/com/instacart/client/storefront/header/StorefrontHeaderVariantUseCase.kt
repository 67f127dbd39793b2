/*
 * Turns a retailer's header color into a stream of header variants. With the flag off it emits
 * only the default; otherwise it resolves an optional color once, then maps each dark-mode event
 * to Refreshed when a color exists and dark mode is off.
 */
package com.instacart.client.storefront.header

import arrow.core.toOption
import com.instacart.client.apptheme.ICIsAppInDarkModeEventProducer
import com.instacart.client.pickup.foldNullable
import com.instacart.client.storefront.placement.ICStorefrontPlacementRepo
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class StorefrontHeaderVariantUseCase(
    private val transitionCache: ICStorefrontTransitionCache,
    private val isAppInDarkModeEventProducer: ICIsAppInDarkModeEventProducer,
    private val repo: ICStorefrontPlacementRepo
) : Function3<String, String, Boolean, Observable<HeaderVariant>> {

    override fun invoke(retailerId: String, cacheKey: String, refreshHeaderEnabled: Boolean): Observable<HeaderVariant> {
        if (!refreshHeaderEnabled) {
            return Observable.just(HeaderVariant.DefaultHeaderVariant)
        }

        // A color cached by the storefront transition is used before querying the repo
        val refreshedBackgroundColor = transitionCache.get(retailerId).refreshHeaderColor
        // A non-null cached color skips the repo query; otherwise the repo supplies the optional
        // color, which may still be empty.
        val colorObj = if (refreshedBackgroundColor != null) {
            Single.just(refreshedBackgroundColor.toOption())
        } else {
            repo.getRefreshedHeaderColor(retailerId = retailerId, cacheKey = cacheKey)
        }
        // Because the color is fetched once, later dark-mode toggles switch variants without
        // querying again; errors from the repo or dark-mode stream become the default variant.
        return colorObj.flatMapObservable { color ->
            isAppInDarkModeEventProducer.isAppInDarkModeEvents().map { isAppInDarkMode ->
                foldNullable(
                    color.orNull()?.takeIf { !isAppInDarkMode && refreshHeaderEnabled },
                    { colorInt: Int -> HeaderVariant.Refreshed(colorInt) },
                    { HeaderVariant.DefaultHeaderVariant }
                )
            }
        }.onErrorReturn { HeaderVariant.DefaultHeaderVariant }
    }
}
