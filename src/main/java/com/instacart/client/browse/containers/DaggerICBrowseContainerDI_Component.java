/*
 * Builds the browse-container formula graph on demand from a dependency provider and a grid
 * section factory supplied at construction. The constructor only stores those two inputs.
 * formula() then creates every intermediate formula, factory and relay inline and wires them into
 * one ICBrowseContainerFormula, so each call yields a newly assembled tree of these objects. Each
 * value taken from the provider passes through Objects.requireNonNull, so a null from any accessor
 * fails while the graph is being built rather than later inside the formulas.
 */
package com.instacart.client.browse.containers;

import com.instacart.client.browse.ICBrowseContainerScreenConfig;
import com.instacart.client.browse.containers.header.ICCollectionsHeaderFormula;
import com.instacart.client.browse.containers.header.ICContainerHeaderFormula;
import com.instacart.client.browse.containers.header.ICFilterButtonFormula;
import com.instacart.client.browse.containers.header.ICNavigationLinkFormula;
import com.instacart.client.containers.grid.ICContainerGridSectionFactory;
import com.instacart.client.modules.filters.ICSearchFilterModuleDataService;
import com.instacart.client.modules.filters.screen.ICToggleableSearchFilterFormula;
import com.instacart.client.modules.filters.screen.rows.ICSearchFilterScreenRowFactory;
import com.instacart.client.modules.filters.screen.rows.ICSearchFilterScreenRowUtils;
import com.instacart.client.modules.filters.screen.state.ICSearchFilterFormula;
import com.instacart.client.modules.search.ICSearchRetailerChooserFormula;
import com.instacart.client.sort.ICContainerSortButtonFormula;
import com.instacart.client.sort.ICSortDialogFormula;

import java.util.Objects;

public final class DaggerICBrowseContainerDI_Component {
  /**
   * Passed unchanged to every ICBrowseContainerFormula that formula() builds, so all of them share
   * this one instance.
   */
  public final ICContainerGridSectionFactory gridFactory;

  /**
   * Queried afresh on every formula() call for each externally owned collaborator; nothing it
   * returns is cached here.
   */
  public final ICBrowseContainerDI.Dependencies dependencies;

  public DaggerICBrowseContainerDI_Component(ICBrowseContainerDI.Dependencies dependenciesParam,
      ICBrowseContainerScreenConfig configParam, ICContainerGridSectionFactory gridFactoryParam) {
    this.dependencies = dependenciesParam;
    this.gridFactory = gridFactoryParam;
  }

  public ICBrowseContainerFormula formula() {
    // Arguments are evaluated left to right and depth first, so a NullPointerException carrying
    // the shared message comes from the first null accessor in this order. Objects before it have
    // already been constructed, and nothing after it is. resourceLocator(),
    // containerAnalyticsService() and moduleDataService() are each called once per consumer, so
    // whether those consumers share one instance depends on what the provider returns.
    return new ICBrowseContainerFormula(
        Objects.requireNonNull(dependencies.context(), "Cannot return null from a non-@Nullable component method"),
        new ICBrowseContainerEventFormula(
            Objects.requireNonNull(dependencies.containerFormulaFactory(), "Cannot return null from a non-@Nullable component method"),
            new ICBrowseContainerEventFormula.GridStrategy(Objects.requireNonNull(dependencies.generalRowFactory(), "Cannot return null from a non-@Nullable component method")),
            new ICBrowseContainerQueryParamsFormula(Objects.requireNonNull(dependencies.loggedInConfigurationFormula(), "Cannot return null from a non-@Nullable component method"))),
        new ICContainerHeaderFormula(
            Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method"),
            new ICSearchRetailerChooserFormula(
                Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(dependencies.moduleDataService(), "Cannot return null from a non-@Nullable component method")),
            new ICNavigationLinkFormula(
                Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(dependencies.moduleDataService(), "Cannot return null from a non-@Nullable component method")),
            new ICContainerSortButtonFormula(Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method")),
            new ICFilterButtonFormula(Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method")),
            new ICCollectionsHeaderFormula(Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method")),
            Objects.requireNonNull(dependencies.cartBadgeFormula(), "Cannot return null from a non-@Nullable component method")),
        gridFactory,
        new ICToggleableSearchFilterFormula(
            new ICSearchFilterScreenRowFactory(
                Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method"),
                new ICSearchFilterScreenRowUtils()),
            new ICSearchFilterFormula(new ICSearchFilterModuleDataService(
                Objects.requireNonNull(dependencies.moduleDataService(), "Cannot return null from a non-@Nullable component method")))),
        new ICBrowseContainerViewEventRelay(Objects.requireNonNull(dependencies.changeRetailerUseCase(), "Cannot return null from a non-@Nullable component method")),
        Objects.requireNonNull(dependencies.performanceAnalyticsService(), "Cannot return null from a non-@Nullable component method"),
        new ICSortDialogFormula(Objects.requireNonNull(dependencies.v3AnalyticsTracker(), "Cannot return null from a non-@Nullable component method")),
        Objects.requireNonNull(dependencies.pathMetricsFactory(), "Cannot return null from a non-@Nullable component method"));
  }
}
