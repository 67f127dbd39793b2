/*
 * Each get() call builds a new object, and classId, fixed at construction, picks which one. For id
 * 0, the two providers give a logged-in container use case and a start-subscription use case for a
 * trial placement repository. Any other id reads the same two providers as a sampler and an
 * analytics interface. The providers are asked again on every call, and nothing is cached here.
 */
package com.instacart.client.express.placement.trial;

import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.browse.containers.ICLoggedInContainerUseCase;
import com.instacart.client.checkout.v3.analytics.ICCheckoutStepLatencyAnalyticsService;
import com.instacart.client.express.ICStartExpressSubscriptionUseCaseImpl;
import com.instacart.client.performance.ICPerformanceTrackingSampler;

import javax.inject.Provider;

// Shared factory: class id 0 builds the trial placement repository, any other id builds the
// checkout step latency analytics service from the same two providers.
public final class ICExpressTrialPlacementRepository_Factory implements Provider {
  /**
   * Set once in the constructor. get() switches on it every time it runs, so one factory instance
   * always yields the same kind of object.
   */
  public final int classId;
  public final Provider<ICLoggedInContainerUseCase> loggedInContainerUseCaseProvider;
  public final Provider<ICStartExpressSubscriptionUseCaseImpl> startExpressSubscriptionUseCaseProvider;

  public ICExpressTrialPlacementRepository_Factory(
      Provider loggedInContainerUseCaseProvider,
      Provider startExpressSubscriptionUseCaseProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.loggedInContainerUseCaseProvider = loggedInContainerUseCaseProvider;
      this.startExpressSubscriptionUseCaseProvider = startExpressSubscriptionUseCaseProvider;
      return;
    }
    this.loggedInContainerUseCaseProvider = loggedInContainerUseCaseProvider;
    this.startExpressSubscriptionUseCaseProvider = startExpressSubscriptionUseCaseProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        // Each call asks both providers anew. Whether instances are shared therefore depends on
        // the providers' own scoping.
        ICLoggedInContainerUseCase loggedInContainerUseCase = loggedInContainerUseCaseProvider.get();
        ICStartExpressSubscriptionUseCaseImpl startExpressSubscriptionUseCase = startExpressSubscriptionUseCaseProvider.get();
        return new ICExpressTrialPlacementRepository(loggedInContainerUseCase, startExpressSubscriptionUseCase);
      }
      default: {
        // In this branch the providers return types other than the fields' declared generics. The
        // raw constructor parameters and the casts through Object compile because of erasure, so a
        // provider of the wrong type surfaces as a ClassCastException right here.
        ICPerformanceTrackingSampler sampler = (ICPerformanceTrackingSampler) (Object) loggedInContainerUseCaseProvider.get();
        ICAnalyticsInterface analytics = (ICAnalyticsInterface) (Object) startExpressSubscriptionUseCaseProvider.get();
        return new ICCheckoutStepLatencyAnalyticsService(sampler, analytics);
      }
    }
  }
}
