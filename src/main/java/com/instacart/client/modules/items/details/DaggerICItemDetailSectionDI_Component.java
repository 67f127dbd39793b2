/*
 * Hand-wired dependency graph for the item-detail section: a Builder collects per-screen values,
 * build() checks that each one is set, and the component then constructs the section's formulas on
 * demand. Shared services come from the Dependencies object, while screen-specific values such as
 * routers, event streams and flags come from the builder and are stored in fields. Every formula
 * method creates a fresh object tree on each call and re-reads the Dependencies accessors it
 * needs, so two calls share instances only where Dependencies returns the same objects. Any
 * accessor returning null makes the call fail with a NullPointerException.
 */
package com.instacart.client.modules.items.details;

import com.instacart.client.actions.ICActionRouter;
import com.instacart.client.itemdetail.ICItemDetailsAnalyticsService;
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormulaFactory;
import com.instacart.client.items.ICItemFeatureFlags;
import com.instacart.client.modules.ICModuleCaches;
import com.instacart.client.modules.items.details.tabs.ICItemDetailAlcoholDetailsAndRatingDescriptionTabFormula;
import com.instacart.client.modules.items.details.tabs.ICItemDetailAlcoholDetailsTabFormula;
import com.instacart.client.modules.items.details.tabs.ICItemDetailMeatAndSeafoodDetailsTabFormula;
import com.instacart.client.modules.items.details.tabs.ICItemDetailReviewsTabFormula;
import com.instacart.client.modules.items.details.tabs.ICItemDetailTabModuleFormula;
import com.instacart.client.modules.items.details.tabs.ICItemDetailsTabRowFactory;

import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

public final class DaggerICItemDetailSectionDI_Component implements ICItemDetailSectionDI.Component {
  /**
   * Source of app-wide services; each accessor is called again every time a formula method needs
   * it, rather than being read once here.
   */
  public final ICItemDetailSectionDI.Dependencies dependencies;

  public final ICModuleCaches moduleCaches;

  public final ICImageCarouselPlaceholder imageCarouselPlaceholder;

  public final ICItemDetailImageCarouselSectionProvider.Router carouselRouter;

  /**
   * The same Observable is handed to every carousel section provider built by this component.
   */
  public final Observable<ICItemDetailImageCarousel.VisibilityEvent> carouselVisibilityEvents;

  public final ICItemDetailFormula.Router itemDetailsRouter;

  public final Observable<ICSelectedQuantityEvent> selectedQuantityEvents;

  public final ICArePriceUpdatesEnabledFlag priceUpdateFlag;

  public final ICItemFeatureFlags itemFeatureFlags;

  public final ICProductAttributeModuleFormula productAttributeModuleFormula;

  /**
   * Trusts Builder.build() to have rejected nulls and performs no checks of its own.
   */
  public DaggerICItemDetailSectionDI_Component(
      ICItemDetailSectionDI.Dependencies dependenciesParam,
      ICModuleCaches moduleCachesParam,
      ICImageCarouselPlaceholder imageCarouselPlaceholderParam,
      Observable<ICItemDetailImageCarousel.VisibilityEvent> carouselVisibilityEventsParam,
      ICItemDetailImageCarouselSectionProvider.Router carouselRouterParam,
      ICItemDetailFormula.Router itemDetailsRouterParam,
      Observable<ICSelectedQuantityEvent> selectedQuantityEventsParam,
      ICArePriceUpdatesEnabledFlag priceUpdateFlagParam,
      ICItemFeatureFlags itemFeatureFlagsParam,
      ICActionRouter actionRouterParam,
      ICProductAttributeModuleFormula productAttributeModuleFormulaParam) {
    this.dependencies = dependenciesParam;
    this.moduleCaches = moduleCachesParam;
    this.itemDetailsRouter = itemDetailsRouterParam;
    this.priceUpdateFlag = priceUpdateFlagParam;
    this.selectedQuantityEvents = selectedQuantityEventsParam;
    this.itemFeatureFlags = itemFeatureFlagsParam;
    this.carouselRouter = carouselRouterParam;
    this.carouselVisibilityEvents = carouselVisibilityEventsParam;
    this.imageCarouselPlaceholder = imageCarouselPlaceholderParam;
    this.productAttributeModuleFormula = productAttributeModuleFormulaParam;
  }

  /**
   * Builds the item-detail formula from three helpers created here: an analytics service from
   * three trackers, a price row provider combining the price-update flag, the price update
   * manager, quantity events and a row factory, and an image carousel section provider from the
   * builder's carousel values. The remaining arguments come straight from Dependencies, and
   * itemFeatureFlags is passed both to the row factory and to the formula itself.
   */
  @Override
  public ICItemDetailFormula itemDetailFormula() {
    return new ICItemDetailFormula(new ICItemDetailsAnalyticsService(Preconditions.checkNotNullFromComponent(dependencies.analyticsService()), Preconditions.checkNotNullFromComponent(dependencies.containerAnalytics()), Preconditions.checkNotNullFromComponent(dependencies.v3AnalyticsTracker())), moduleCaches,itemDetailsRouter,new ICItemDetailPriceRowProvider(priceUpdateFlag, Preconditions.checkNotNullFromComponent(dependencies.itemPriceUpdateManager()), selectedQuantityEvents, new ICItemDetailPriceRowProvider.RowFactory(Preconditions.checkNotNullFromComponent(dependencies.priceRowFactory()), Preconditions.checkNotNullFromComponent(dependencies.priceRowFactoryIds()), itemFeatureFlags)),new ICItemDetailImageCarouselSectionProvider(carouselRouter, carouselVisibilityEvents, imageCarouselPlaceholder),Preconditions.checkNotNullFromComponent(dependencies.generalRowFactory()),Preconditions.checkNotNullFromComponent(dependencies.itemVariantsFormula()),Preconditions.checkNotNullFromComponent(dependencies.priceUpdatesRepo()),itemFeatureFlags,Preconditions.checkNotNullFromComponent(dependencies.qualityGuaranteeBannerFormula()),Preconditions.checkNotNullFromComponent(dependencies.expressOnSubscribeUseCase()));
  }

  /**
   * Shares generalRowFactory with the other formulas only if Dependencies returns the same
   * instance on each call.
   */
  @Override
  public ICItemDetailRatingDescriptionModuleFormula itemDetailRatingDescriptionModuleFormula() {
    return new ICItemDetailRatingDescriptionModuleFormula(Preconditions.checkNotNullFromComponent(dependencies.generalRowFactory()), itemFeatureFlags);
  }

  /**
   * Builds the tab module formula around a tab row factory holding one formula per tab kind:
   * reviews, alcohol details, alcohol details with rating description, meat and seafood, and
   * product attributes, plus an item carousel factory. resourceLocator and containerAnalytics are
   * requested from Dependencies once per consumer. productAttributeModuleFormula is the only tab
   * formula supplied from outside instead of constructed here, so that one instance is reused
   * across calls.
   */
  @Override
  public ICItemDetailTabModuleFormula itemDetailTabModuleFormula() {
    return new ICItemDetailTabModuleFormula(moduleCaches,new ICItemDetailsTabRowFactory(Preconditions.checkNotNullFromComponent(dependencies.generalRowFactory()), new ICItemDetailReviewsTabFormula(new ICItemDetailsReviewFormatter(Preconditions.checkNotNullFromComponent(dependencies.context())), Preconditions.checkNotNullFromComponent(dependencies.containerAnalytics()), itemFeatureFlags, Preconditions.checkNotNullFromComponent(dependencies.resourceLocator())), new ICItemDetailAlcoholDetailsTabFormula(Preconditions.checkNotNullFromComponent(dependencies.resourceLocator()), itemFeatureFlags), new ICItemDetailAlcoholDetailsAndRatingDescriptionTabFormula(Preconditions.checkNotNullFromComponent(dependencies.resourceLocator()), itemFeatureFlags), new ICItemDetailMeatAndSeafoodDetailsTabFormula(), productAttributeModuleFormula, Preconditions.checkNotNullFromComponent(dependencies.itemCarouselFactory())),Preconditions.checkNotNullFromComponent(dependencies.containerAnalytics()),Preconditions.checkNotNullFromComponent(dependencies.submoduleGridFormula()),itemFeatureFlags);
  }

  /**
   * Passes the Dependencies factory through unchanged after checking it is not null.
   */
  @Override
  public ICItemRatingsReviewsModuleFormulaFactory itemRatingsReviewsModuleFormulaFactory(
      ) {
    return Preconditions.checkNotNullFromComponent(dependencies.itemRatingsReviewsModuleFormulaFactory());
  }

  /**
   * Collects the values for one component; setters return this for chaining and may be called in
   * any order, but build() throws IllegalStateException naming the class of the first required
   * value still unset.
   */
  public static final class Builder implements ICItemDetailSectionDI.Component.Builder {
    public ICItemDetailSectionDI.Dependencies dependencies;

    public ICActionRouter actionRouter;

    public ICModuleCaches moduleCaches;

    public ICImageCarouselPlaceholder imageCarouselPlaceholder;

    public ICItemDetailImageCarouselSectionProvider.Router carouselRouter;

    public Observable<ICItemDetailImageCarousel.VisibilityEvent> carouselVisibilityEvents;

    public ICItemDetailFormula.Router itemDetailsRouter;

    public Observable<ICSelectedQuantityEvent> selectedQuantityEvents;

    public ICArePriceUpdatesEnabledFlag priceUpdateFlag;

    public ICItemFeatureFlags itemFeatureFlags;

    public ICProductAttributeModuleFormula productAttributeModuleFormula;

    public Builder() {
    }

    /**
     * Setters for actionRouter, carouselVisibilityEvents, productAttributeModuleFormula and
     * selectedQuantityEvents throw NullPointerException at once on null, while the others accept
     * null and leave the failure to build().
     */
    @Override
    public ICItemDetailSectionDI.Component.Builder actionRouter(
        ICActionRouter actionRouter) {
      this.actionRouter = Preconditions.checkNotNull(actionRouter);
      return this;
    }

    @Override
    public ICItemDetailSectionDI.Component.Builder carouselRouter(
        ICItemDetailImageCarouselSectionProvider.Router carouselRouter) {
      this.carouselRouter = carouselRouter;
      return this;
    }

    @Override
    public ICItemDetailSectionDI.Component.Builder carouselVisibilityEvents(
        Observable<ICItemDetailImageCarousel.VisibilityEvent> carouselVisibilityEvents) {
      this.carouselVisibilityEvents = Preconditions.checkNotNull(carouselVisibilityEvents);
      return this;
    }

    @Override
    public ICItemDetailSectionDI.Component.Builder imageCarouselPlaceholder(
        ICImageCarouselPlaceholder imageCarouselPlaceholder) {
      this.imageCarouselPlaceholder = imageCarouselPlaceholder;
      return this;
    }

    @Override
    public ICItemDetailSectionDI.Component.Builder itemDetailsRouter(
        ICItemDetailFormula.Router itemDetailsRouter) {
      this.itemDetailsRouter = itemDetailsRouter;
      return this;
    }

    @Override
    public ICItemDetailSectionDI.Component.Builder itemFeatureFlags(
        ICItemFeatureFlags itemFeatureFlags) {
      this.itemFeatureFlags = itemFeatureFlags;
      return this;
    }

    @Override
    public ICItemDetailSectionDI.Component.Builder moduleCaches(
        ICModuleCaches moduleCaches) {
      this.moduleCaches = moduleCaches;
      return this;
    }

    @Override
    public ICItemDetailSectionDI.Component.Builder priceUpdateFlag(
        ICArePriceUpdatesEnabledFlag priceUpdateFlag) {
      this.priceUpdateFlag = priceUpdateFlag;
      return this;
    }

    @Override
    public ICItemDetailSectionDI.Component.Builder productAttributeModuleFormula(
        ICProductAttributeModuleFormula productAttributeModuleFormula) {
      this.productAttributeModuleFormula = Preconditions.checkNotNull(productAttributeModuleFormula);
      return this;
    }

    @Override
    public ICItemDetailSectionDI.Component.Builder selectedQuantityEvents(
        Observable<ICSelectedQuantityEvent> selectedQuantityEvents) {
      this.selectedQuantityEvents = Preconditions.checkNotNull(selectedQuantityEvents);
      return this;
    }

    /**
     * Checks run in a fixed order starting with dependencies, so with several values missing the
     * exception reports dependencies first. Both Observable requirements report the same class, so
     * the message alone does not tell carouselVisibilityEvents apart from selectedQuantityEvents.
     */
    @Override
    public ICItemDetailSectionDI.Component build() {
      Preconditions.checkBuilderRequirement(dependencies, ICItemDetailSectionDI.Dependencies.class);
      Preconditions.checkBuilderRequirement(moduleCaches, ICModuleCaches.class);
      Preconditions.checkBuilderRequirement(imageCarouselPlaceholder, ICImageCarouselPlaceholder.class);
      Preconditions.checkBuilderRequirement(carouselVisibilityEvents, Observable.class);
      Preconditions.checkBuilderRequirement(carouselRouter, ICItemDetailImageCarouselSectionProvider.Router.class);
      Preconditions.checkBuilderRequirement(itemDetailsRouter, ICItemDetailFormula.Router.class);
      Preconditions.checkBuilderRequirement(selectedQuantityEvents, Observable.class);
      Preconditions.checkBuilderRequirement(priceUpdateFlag, ICArePriceUpdatesEnabledFlag.class);
      Preconditions.checkBuilderRequirement(itemFeatureFlags, ICItemFeatureFlags.class);
      Preconditions.checkBuilderRequirement(actionRouter, ICActionRouter.class);
      Preconditions.checkBuilderRequirement(productAttributeModuleFormula, ICProductAttributeModuleFormula.class);
      // Each build() returns a new component; the builder keeps its values, so it can build again
      // with the same inputs.
      return new DaggerICItemDetailSectionDI_Component(dependencies, moduleCaches, imageCarouselPlaceholder, carouselVisibilityEvents, carouselRouter, itemDetailsRouter, selectedQuantityEvents, priceUpdateFlag, itemFeatureFlags, actionRouter, productAttributeModuleFormula);
    }
  }
}
