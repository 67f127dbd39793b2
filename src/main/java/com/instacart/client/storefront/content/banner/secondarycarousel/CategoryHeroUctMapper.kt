/*
 * Turns one async image banner formula's output into a single banner state for the carousel
 * combine. Loading and error events pass through unchanged. Content becomes a category hero
 * element that carries the banner's tracking properties, or becomes an error when the output has
 * no hero.
 */
package com.instacart.client.storefront.content.banner.secondarycarousel

import com.instacart.client.page.analytics.ICElement
import com.instacart.client.storefront.content.banner.asyncimage.ICAsyncImageBannerFormula
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula.Banner
import com.instacart.client.storefront.fragment.AsyncImageBanner
import com.instacart.formula.delegates.UCEFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.functions.Function

class CategoryHeroUctMapper (
    private val id: String,
    private val banner: AsyncImageBanner
) : Function<UCEFormula.Output<*, *>, UCT<ICElement<Banner>>> {
    override fun apply(output: UCEFormula.Output<*, *>): UCT<ICElement<Banner>> {
        val event = output.event.asLceType()
        val result: UCE<ICElement<Banner>, *> =
            when (event) {
                is Type.Loading.UnitType -> event
                is Type.Content<*> -> {
                    // The cast assumes this formula's content always holds its Output; any other
                    // value would throw ClassCastException.
                    val value = (event.value as ICAsyncImageBannerFormula.Output).categoryHero
                    when (value) {
                        // A missing hero becomes an error, so the combine drops it whenever
                        // sibling banners have content.
                        null -> Type.Error.ThrowableType(Throwable("No category hero data"))
                        else -> Type.Content(
                            ICElement(
                                data = Banner.CategoryHero(id, value),
                                elementDetails = banner.viewSection.trackingProperties.value
                            )
                        )
                    }
                }
                is Type.Error<*> -> event
                else -> throw IllegalStateException("this should not happen: $event")
            }
        return result.asUCT()
    }
}
