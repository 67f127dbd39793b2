/*
 * A single-dependency provider that builds one of three objects on each get() call, picked by the
 * classId fixed at construction. The one stored provider is queried once per call and its value is
 * handed to whichever constructor the classId selects.
 */
package com.instacart.client.collections;

import android.content.Context;

import com.instacart.client.account.notifications.network.ICSaveSettingRepo;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.express.account.member.ICExpressMemberAccountBenefitsFormula;
import com.instacart.client.layouts.ICLayoutAnalytics;

import javax.inject.Provider;

// Shared by more than one factory; classId selects what get() builds.
public final class ICTabNavigationSection_Factory implements Provider {
  /**
   * 0 and 1 pick the first two branches; any other value, such as 2 or -1, reaches the default
   * branch.
   */
  public final int classId;

  public final Provider<ICLayoutAnalytics> layoutAnalyticsProvider;

  public ICTabNavigationSection_Factory(Provider layoutAnalyticsProvider, int classId) {
    this.classId = classId;
    this.layoutAnalyticsProvider = layoutAnalyticsProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new ICTabNavigationSection(layoutAnalyticsProvider.get());
      case 1:
        // The provider is typed for layout analytics, so its value is cast through Object to the
        // type this constructor takes. A mismatched provider fails here with ClassCastException.
        return new ICSaveSettingRepo((ICApiServer) (Object) layoutAnalyticsProvider.get());
      default:
        return new ICExpressMemberAccountBenefitsFormula(
            (Context) (Object) layoutAnalyticsProvider.get());
    }
  }
}
