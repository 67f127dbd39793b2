/*
 * Builds a new object on each get() call from the single provider's value: an ICDynamicDataStore
 * from an ObjectMapper for classId 0, an ICCollectionHubLayoutFormula from a collection hub repo
 * for 1, and an ICUpcomingDeliveryIntegration from an analytics tracker for any other value.
 */
package com.instacart.client.primitive;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.client.analytics.ICV3AnalyticsTracker;
import com.instacart.client.collectionhub.ICCollectionHubRepo;
import com.instacart.client.collectionhub.layout.ICCollectionHubLayoutFormula;
import com.instacart.client.storefront.header.ICUpcomingDeliveryIntegration;

import javax.inject.Provider;

/**
 * One factory class serves three types, selected by classId. The single provider keeps the
 * ObjectMapper name whatever it supplies.
 */
public final class ICDynamicDataStore_Factory implements Provider {
  // Selects which type get() builds from the provider.
  public final int classId;

  /**
   * Raw at construction, so for classId 1 and for the remaining non-zero ids it supplies the repo
   * or the tracker despite its declared type.
   */
  public final Provider<ObjectMapper> objectMapperProvider;

  public ICDynamicDataStore_Factory(Provider objectMapperProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      if (classId != 2) {
        this.objectMapperProvider = objectMapperProvider;
        return;
      }
      this.objectMapperProvider = objectMapperProvider;
      return;
    }
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public Object get() {
    // Ids other than 0 and 1 take the default branch. A provider value of the wrong type fails its
    // cast with ClassCastException.
    switch (classId) {
      case 0: {
        ObjectMapper objectMapper = objectMapperProvider.get();
        return new ICDynamicDataStore(objectMapper);
      }
      case 1: {
        ICCollectionHubRepo collectionHubRepo = (ICCollectionHubRepo) objectMapperProvider.get();
        return new ICCollectionHubLayoutFormula(collectionHubRepo);
      }
      default: {
        ICV3AnalyticsTracker analyticsTracker = (ICV3AnalyticsTracker) objectMapperProvider.get();
        return new ICUpcomingDeliveryIntegration(analyticsTracker);
      }
    }
  }
}
