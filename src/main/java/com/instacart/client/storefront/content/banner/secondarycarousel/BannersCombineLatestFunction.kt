/*
 * Merges the latest per-banner states from combineLatest into one list state: any loading child
 * makes the whole result loading, and an error surfaces only when no child has content.
 */
package com.instacart.client.storefront.content.banner.secondarycarousel

import com.instacart.client.page.analytics.ICElement
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula.Banner
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class BannersCombineLatestFunction : Function<Array<Any>, UCT<List<ICElement<Banner>>>> {
    override fun apply(uctArray: Array<Any>): UCT<List<ICElement<Banner>>> {
        val uctList = uctArray.toList().map { it as UCT<ICElement<Banner>> }
        val hasLoading = uctList.any { it.isLoading() }
        val errorThrowable = uctList.firstNotNullOfOrNull { it.errorOrNull() }
        val content = uctList.mapNotNull { it.contentOrNull() }
        return when {
            hasLoading -> Type.Loading.UnitType
            // Errors are dropped once any banner has content; for example, two contents and one
            // error yield content holding the two banners.
            content.isEmpty() && errorThrowable != null -> Type.Error.ThrowableType(errorThrowable)
            else -> Type.Content(content)
        }
    }
}
