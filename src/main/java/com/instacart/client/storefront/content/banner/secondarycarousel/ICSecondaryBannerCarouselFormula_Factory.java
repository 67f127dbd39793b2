/*
 * A Provider that builds a new ICSecondaryBannerCarouselFormula on every get() call. It draws a
 * hero banner render-model generator and an accessibility manager from the providers captured at
 * construction.
 */
package com.instacart.client.storefront.content.banner.secondarycarousel;

import com.instacart.client.accessibility.ICAccessibilityManager;
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator;

import javax.inject.Provider;

public final class ICSecondaryBannerCarouselFormula_Factory implements Provider {
    public final Provider<ICHeroBannerRenderModelGenerator> heroBannerRenderModelGeneratorProvider;
    public final Provider<ICAccessibilityManager> accessibilityManagerProvider;


    public ICSecondaryBannerCarouselFormula_Factory(Provider<ICHeroBannerRenderModelGenerator> heroBannerRenderModelGeneratorProvider, Provider<ICAccessibilityManager> accessibilityManagerProvider) {
        this.heroBannerRenderModelGeneratorProvider = heroBannerRenderModelGeneratorProvider;
        this.accessibilityManagerProvider = accessibilityManagerProvider;
    }

    @Override
    public Object get() {
        // Both dependencies are requested anew on each call, and the formula itself is never
        // cached by this factory.
        return new ICSecondaryBannerCarouselFormula(heroBannerRenderModelGeneratorProvider.get(), accessibilityManagerProvider.get());
    }
}
