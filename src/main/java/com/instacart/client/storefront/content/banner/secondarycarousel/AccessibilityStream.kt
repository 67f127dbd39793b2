/*
 * Turns the accessibility manager's enabled-state changes into a Boolean stream; the constant Unit
 * key keeps one subscription across re-evaluations.
 */
package com.instacart.client.storefront.content.banner.secondarycarousel

import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class AccessibilityStream(
    private val formula: ICSecondaryBannerCarouselFormula,
) : RxStream<Boolean> {
    override fun key() = Unit
    override fun observable(): Observable<Boolean> = formula.accessibilityManager.accessibilityManagerEnabledChanges()
}
