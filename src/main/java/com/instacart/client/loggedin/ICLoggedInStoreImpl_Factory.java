/*
 * Builds one of three unrelated objects from a single dependency provider, with the int given to
 * the constructor choosing which. Each get() call resolves the provider once and casts its result
 * to the type the chosen constructor expects, so a provider of the wrong type fails with
 * ClassCastException.
 */
package com.instacart.client.loggedin;

import android.content.Context;

import com.instacart.client.core.user.ICUserBundleManagerImpl;
import com.instacart.client.itemdetail.ICItemQuantityFormatter;
import com.instacart.client.itemdetail.ICItemService;
import com.instacart.client.orderhistory.order.ICOrderHistoryOrderRenderModelGenerator;

import javax.inject.Provider;

public final class ICLoggedInStoreImpl_Factory implements Provider {
  // Selects which of the shared factories this instance acts as.
  public final int classId;
  public final Provider userBundleManagerProvider;

  public ICLoggedInStoreImpl_Factory(Provider userBundleManagerProvider, int classId) {
    this.classId = classId;
    this.userBundleManagerProvider = userBundleManagerProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new ICLoggedInStoreImpl((ICUserBundleManagerImpl) userBundleManagerProvider.get());
      case 1:
        return new ICItemQuantityFormatter((ICItemService) userBundleManagerProvider.get());
      default:
        // Any classId other than 0 or 1, negative values included, lands here.
        return new ICOrderHistoryOrderRenderModelGenerator((Context) userBundleManagerProvider.get());
    }
  }
}
