/*
 * Assembles the objects used by the item detail container screens. It keeps a few factories passed
 * in at construction and a Dependencies instance, and answers each accessor it overrides in one of
 * three ways: by returning a stored factory, by forwarding to Dependencies with a null check, or
 * by building a new object on each call. Composite objects such as the state factory and the
 * delegate provider are built from other accessors, so each call yields a new instance. Both
 * inject methods fill the delegate provider and grid view factory fields of their screen type, and
 * any null returned by Dependencies stops the call with a NullPointerException.
 */
package com.instacart.client.itemdetail.container;

import android.content.Context;

import com.instacart.client.analytics.ICV3AnalyticsTracker;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory;
import com.instacart.client.containers.ICSubmoduleGridFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.containers.grid.ICContainerGridSectionFactory;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.legal.ICAlcoholTermsScreenPresenter;
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase;
import com.instacart.client.itemdetail.ICIdsItemDetailContainerScreen;
import com.instacart.client.itemdetail.ICItemDetailCallbacks;
import com.instacart.client.itemdetail.ICItemV3DetailPriceRowFactory;
import com.instacart.client.itemdetail.ICItemV3DetailPriceRowFactoryIds;
import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory;
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormulaFactory;
import com.instacart.client.items.ICBadgeRendererFactory;
import com.instacart.client.items.ICItemOrderUseCase;
import com.instacart.client.items.pricing.ICItemPriceUpdateManager;
import com.instacart.client.items.pricing.ICPriceUpdatesRepo;
import com.instacart.client.items.quantity.ICItemQuantityPickerManager;
import com.instacart.client.itemvariants.ICItemVariantsFormula;
import com.instacart.client.modules.items.details.ICItemDetailSectionModule_ProvideV3ItemPriceRowFactoryFactory;
import com.instacart.client.modules.items.details.ICItemDetailSectionModule_ProvideV3ItemPriceRowFactoryIdsFactory;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICItemDetailContainerDI_Component implements ICItemDetailContainerDI.Component {
    /**
     * Wraps Dependencies so that the badge renderer factory is looked up only when get() is
     * called, not at construction. The delegate provider receives this Provider rather than a
     * resolved factory.
     */
    public Provider<ICBadgeRendererFactory> itemBadgeRendererFactoryProvider;

    /**
     * Returned unchanged by itemCarouselFactory(), so every caller shares this one instance.
     */
    public final ICItemCarouselFactory itemCarousel;

    public final ICContainerGridSectionFactory containerGridSectionFactory;

    public final ICItemDetailItemsManagerFactory itemManager;

    /**
     * Most accessors read from this at call time, so none of its answers are cached by the
     * component.
     */
    public final ICItemDetailContainerDI.Dependencies dependencies;

    /**
     * The quantity picker manager is accepted but not stored, so no accessor here can return it.
     */
    public DaggerICItemDetailContainerDI_Component(ICItemDetailContainerDI.Dependencies dependencies, ICContainerGridSectionFactory containerGridSectionFactory, ICItemQuantityPickerManager itemQuantityPickerManager, ICItemCarouselFactory itemCarouselFactory, ICItemDetailItemsManagerFactory iCItemDetailItemsManagerFactory) {
        this.dependencies = dependencies;
        this.itemCarousel = itemCarouselFactory;
        this.containerGridSectionFactory = containerGridSectionFactory;
        this.itemManager = iCItemDetailItemsManagerFactory;
        // The wrapper keeps only a reference to dependencies, so no Dependencies method runs while
        // the component is being built.
        this.itemBadgeRendererFactoryProvider = new com_instacart_client_itemdetail_container_ICItemDetailContainerDI_Dependencies_itemBadgeRendererFactory(dependencies);
    }

    /**
     * Builds a new ICItemOrderUseCase around the order update service on every call.
     * itemQuantityHost() is checked first, and a null from either lookup throws a
     * NullPointerException.
     */
    public final ICQuantityStateFactory iCQuantityStateFactory() {
        return new ICQuantityStateFactory(Objects.requireNonNull(dependencies.itemQuantityHost(), "Cannot return null from a non-@Nullable component method"), new ICItemOrderUseCase(Objects.requireNonNull(dependencies.orderUpdateService(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Creates a new delegate provider per call, with a new ICWeightsMeasuresV2DelegateFactory. The
     * badge renderer stays deferred behind its Provider, while the six other factories are fetched
     * and null-checked now, left to right, and the first null aborts the call.
     */
    public final ICItemDetailContainerDelegateProvider iCItemDetailContainerDelegateProvider() {
        return new ICItemDetailContainerDelegateProvider(new ICWeightsMeasuresV2DelegateFactory(), itemBadgeRendererFactoryProvider, Objects.requireNonNull(dependencies.itemDetailRatingSummaryDelegateFactory(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(dependencies.itemReviewHeaderDelegateFactory(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(dependencies.itemDetailReviewDelegateFactory(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(dependencies.itemVariantThumbnailRowDelegateFactory(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(dependencies.tabLayoutAdapterFactory(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(dependencies.disclaimerDelegateFactory(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public ICAlcoholTermsScreenPresenter alcoholTermPresenter() {
        // Like the other forwarding accessors, this calls Dependencies on each request and turns a
        // null result into a NullPointerException with the fixed message, so callers never receive
        // null.
        return Objects.requireNonNull(dependencies.alcoholTermPresenter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICAnalyticsInterface analyticsService() {
        return Objects.requireNonNull(dependencies.analyticsInterface(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICContainerAnalyticsService containerAnalytics() {
        return Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context context() {
        return Objects.requireNonNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICExpressOnSubscribeUseCase expressOnSubscribeUseCase() {
        return Objects.requireNonNull(dependencies.expressOnSubscribeUseCase(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICGeneralRowFactory generalRowFactory() {
        return Objects.requireNonNull(dependencies.generalRowFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICItemCarouselFactory itemCarouselFactory() {
        // Unlike the forwarding accessors, this returns the stored instance with no null check, so
        // a null given to the constructor comes back as null.
        return itemCarousel;
    }

    @Override
    public ICItemDetailCallbacks itemDetailCallbacks() {
        return Objects.requireNonNull(dependencies.itemDetailCallbacks(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICItemPriceUpdateManager itemPriceUpdateManager() {
        return Objects.requireNonNull(dependencies.itemPriceUpdateManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICItemRatingsReviewsModuleFormulaFactory itemRatingsReviewsModuleFormulaFactory() {
        return Objects.requireNonNull(dependencies.itemRatingsReviewsModuleFormulaFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICItemVariantsFormula itemVariantsFormula() {
        return Objects.requireNonNull(dependencies.itemVariantsFormula(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICItemDetailPresenterFactory presenterFactory() {
        // Passes this component so the presenter factory can call the accessors above when it
        // needs them. Each call creates a new presenter factory.
        return new ICItemDetailPresenterFactory(this);
    }

    @Override
    public ICItemV3DetailPriceRowFactory priceRowFactory() {
        // Fetches the coupon view factory and creates a new ICItemPriceRenderModelFactory on each
        // call, then hands both to the module's provide method.
        return ICItemDetailSectionModule_ProvideV3ItemPriceRowFactoryFactory.provideV3ItemPriceRowFactory(Objects.requireNonNull(dependencies.itemCouponViewFactory(), "Cannot return null from a non-@Nullable component method"), new ICItemPriceRenderModelFactory());
    }

    @Override
    public ICItemV3DetailPriceRowFactoryIds priceRowFactoryIds() {
        // Takes the same inputs as priceRowFactory() but goes through the Ids variant of the
        // module method. The two results never share a render model factory instance.
        return ICItemDetailSectionModule_ProvideV3ItemPriceRowFactoryIdsFactory.provideV3ItemPriceRowFactoryIds(Objects.requireNonNull(dependencies.itemCouponViewFactory(), "Cannot return null from a non-@Nullable component method"), new ICItemPriceRenderModelFactory());
    }

    @Override
    public ICPriceUpdatesRepo priceUpdatesRepo() {
        return Objects.requireNonNull(dependencies.priceUpdatesRepo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICQualityGuaranteeFormula qualityGuaranteeBannerFormula() {
        return Objects.requireNonNull(dependencies.qualityGuaranteeBannerFormula(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICResourceLocator resourceLocator() {
        return Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICItemDetailStateFactory stateFactory() {
        // itemQuantityHost() is called twice: once here and once inside iCQuantityStateFactory().
        // Both results are null-checked, and the feature flag is fetched and checked last.
        return new ICItemDetailStateFactory(Objects.requireNonNull(dependencies.itemQuantityHost(), "Cannot return null from a non-@Nullable component method"), iCQuantityStateFactory(), Objects.requireNonNull(dependencies.itemDetailIdsFeatureFlag(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public ICSubmoduleGridFormula submoduleGridFormula() {
        return Objects.requireNonNull(dependencies.submoduleGridFormula(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ICV3AnalyticsTracker v3AnalyticsTracker() {
        return Objects.requireNonNull(dependencies.v3AnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets the screen's delegateProvider to a new provider first, then sets gridComponentProvider
     * from Dependencies. If the grid factory is null, the delegate provider has already been
     * assigned when the exception is thrown.
     */
    public void inject(ICItemDetailContainerScreen screen) {
        screen.delegateProvider = iCItemDetailContainerDelegateProvider();
        screen.gridComponentProvider = Objects.requireNonNull(dependencies.browseContainerGridViewFactory(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Makes the same two assignments as the other inject overload, for the Ids screen, so the two
     * overloads need to stay in step when screen fields change.
     */
    public void inject(ICIdsItemDetailContainerScreen screen) {
        screen.delegateProvider = iCItemDetailContainerDelegateProvider();
        screen.gridComponentProvider = Objects.requireNonNull(dependencies.browseContainerGridViewFactory(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Raw Provider that defers the Dependencies lookup until get() is called. Each get() calls
     * itemBadgeRendererFactory() again, so no result is cached.
     */
    public static final class com_instacart_client_itemdetail_container_ICItemDetailContainerDI_Dependencies_itemBadgeRendererFactory implements Provider {
        public final ICItemDetailContainerDI.Dependencies dependencies;

        public com_instacart_client_itemdetail_container_ICItemDetailContainerDI_Dependencies_itemBadgeRendererFactory(ICItemDetailContainerDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // A null from Dependencies shows up here as a NullPointerException when get() is
            // called, not when the component is built.
            return Objects.requireNonNull(dependencies.itemBadgeRendererFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
