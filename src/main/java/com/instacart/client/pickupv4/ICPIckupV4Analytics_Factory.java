/*
 * Provider whose get() creates a new object on each call, with the type chosen by the classId
 * fixed at construction.
 */
package com.instacart.client.pickupv4;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.receipt.orderchanges.ICOrderChangeService;

import javax.inject.Provider;

// Shared factory: id 0 builds the pickup analytics, any other id builds the order change service.
public final class ICPIckupV4Analytics_Factory implements Provider {
  /**
   * Read on every get(); the component passes 0.
   */
  public final int classId;
  public final Provider<ICAnalyticsInterface> analyticsInterfaceProvider;

  public ICPIckupV4Analytics_Factory(Provider analyticsInterfaceProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.analyticsInterfaceProvider = analyticsInterfaceProvider;
      return;
    }
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new ICPIckupV4Analytics(analyticsInterfaceProvider.get());
      default:
        // Non-zero ids need a provider returning an ICInstacartApiServer, or this cast throws
        // ClassCastException.
        return new ICOrderChangeService((ICInstacartApiServer) analyticsInterfaceProvider.get());
    }
  }
}
