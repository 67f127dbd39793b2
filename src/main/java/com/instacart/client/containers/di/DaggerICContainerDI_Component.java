/*
 * Hand-wires the container screen's objects from the Dependencies interface it is given.
 * iCContainerFormulaImplFactory() fetches the analytics service, the fetch use case and the app
 * schedulers, then builds fresh helpers, a scroll stream and the formula factory on every call.
 * Nothing is cached; the only state is the dependencies reference. If any dependency method
 * returns null, the call fails with a NullPointerException before the factory is built.
 */
package com.instacart.client.containers.di;

import com.google.android.gms.internal.firebase_ml.zzvj;
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter;
import com.instacart.client.browse.containers.ICModuleViewEventTracker;
import com.instacart.client.containers.ICContainerFormulaImpl;
import com.instacart.client.containers.ICContainerScrollStream;
import com.instacart.client.containers.ICFetchContainerUseCase;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory;
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper;
import com.instacart.client.core.rx.ICAppSchedulers;

import java.util.Objects;

public final class DaggerICContainerDI_Component {
  public final ICContainerDI.Dependencies dependencies;

  public DaggerICContainerDI_Component(ICContainerDI.Dependencies dependencies) {

    this.dependencies = dependencies;
  }

  public final ICContainerFormulaImpl.Factory iCContainerFormulaImplFactory() {
    // requireNonNull turns a null from the dependencies into an immediate NullPointerException
    // with this message, so a null never reaches the presenter.
    ICContainerAnalyticsService container_analytics_service = Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    // This presenter is separate from the ones made inside each tracker, so every call builds
    // three presenters in total.
    ICContainerAnalyticsPresenter container_analytics_servicePresenter = new ICContainerAnalyticsPresenter(container_analytics_service);
    ICFetchContainerUseCase fetch_container_use_case = Objects.requireNonNull(dependencies.fetchContainerUseCase(), "Cannot return null from a non-@Nullable component method");
    zzvj zzvj0 = new zzvj(1);
    ICContainerGridRenderModelFactory ICContainerGridRenderModelFactory_Factory = new ICContainerGridRenderModelFactory();
    ICAppSchedulers app_schedulers = Objects.requireNonNull(dependencies.appSchedulers(), "Cannot return null from a non-@Nullable component method");
    ICModuleSectionPrefetchHelper ICModuleSectionPrefetchHelper_Factory = new ICModuleSectionPrefetchHelper();
    // This tracker goes into the scroll stream, while the second call below builds a separate
    // tracker for the formula factory, so the two hold different presenters.
    ICModuleViewEventTracker iCModuleViewEventTracker = iCModuleViewEventTracker();
    ICContainerScrollStream ICContainerScrollStream_Factory = new ICContainerScrollStream(app_schedulers, ICModuleSectionPrefetchHelper_Factory, iCModuleViewEventTracker);
    ICModuleViewEventTracker iCModuleViewEventTracker2 = iCModuleViewEventTracker();
    ICContainerFormulaImpl.Factory ICContainerFormulaImpl_Factory_Factory = new ICContainerFormulaImpl.Factory(container_analytics_servicePresenter, fetch_container_use_case, zzvj0, ICContainerGridRenderModelFactory_Factory, ICContainerScrollStream_Factory, iCModuleViewEventTracker2);
    return ICContainerFormulaImpl_Factory_Factory;
  }

  /**
   * Each call reads the dependencies again and returns a new tracker with its own analytics presenter
   * around the analytics service.
   */
  public final ICModuleViewEventTracker iCModuleViewEventTracker() {
    ICContainerAnalyticsService container_analytics_service = Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    ICContainerAnalyticsPresenter container_analytics_servicePresenter = new ICContainerAnalyticsPresenter(container_analytics_service);
    ICAppSchedulers app_schedulers = Objects.requireNonNull(dependencies.appSchedulers(), "Cannot return null from a non-@Nullable component method");
    ICModuleViewEventTracker ICModuleViewEventTracker_Factory = new ICModuleViewEventTracker(container_analytics_servicePresenter, app_schedulers);
    return ICModuleViewEventTracker_Factory;
  }
}
