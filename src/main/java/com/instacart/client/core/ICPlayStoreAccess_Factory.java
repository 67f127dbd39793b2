/*
 * Merged provider serving four unrelated types through one class. classId picks which constructor
 * runs, and the value of the single upstream provider is cast to that constructor's parameter
 * type. Ids 0 through 2 are matched explicitly, and every other value falls to the last branch.
 */
package com.instacart.client.core;

import com.instacart.client.ICAppInfo;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.browse.notification.ICBrowseTransientNotificationManager;
import com.instacart.client.browse.notification.ICLocalNotificationTrayFormula;
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowAnalytics;
import com.instacart.client.storefront.collections.ICBasedOnYourPurchasesFormula;

import javax.inject.Provider;

public final class ICPlayStoreAccess_Factory implements Provider<Object> {
  // Selects which of the merged factories this instance acts as.
  public final int classId;
  /**
   * Holds an app info, a notification manager, an analytics interface or an Apollo API, depending
   * on classId.
   */
  public final Provider appInfoProvider;

  public ICPlayStoreAccess_Factory(Provider appInfoProvider, int classId) {
    this.classId = classId;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new ICPlayStoreAccess((ICAppInfo) appInfoProvider.get());
      case 1:
        return new ICLocalNotificationTrayFormula((ICBrowseTransientNotificationManager) appInfoProvider.get());
      case 2:
        return new ICOrderSatisfactionFlowAnalytics((ICAnalyticsInterface) appInfoProvider.get());
      // For example, classId 3 and classId 7 both construct the purchases formula here.
      default:
        return new ICBasedOnYourPurchasesFormula((ICApolloApi) appInfoProvider.get());
    }
  }
}
