/*
 * Builds one of two objects from the same pair of providers, chosen by classId. A classId of 0
 * yields ICPermissionSettingsDialogFormula from a Context and a navigation use case. Any other
 * value reads the same two providers as a cart service and quantity change analytics for
 * ICSaveItemQuantityAction. Each get() call fetches from both providers again and returns a new
 * object.
 */
package com.instacart.client.permission;

import android.content.Context;

import com.instacart.client.cart.ICCartService;
import com.instacart.client.core.ICActivityNavigationUseCase;
import com.instacart.client.itemdetail.container.ICSaveItemQuantityAction;
import com.instacart.client.itemdetail.fullscreen.ICItemQuantityChangeAnalytics;

import javax.inject.Provider;

/**
 * Shared factory: class id 0 builds the permission settings dialog formula, any other id builds the
 * save item quantity action.
 */
public final class ICPermissionSettingsDialogFormula_Factory implements Provider {
  /**
   * Fixed at construction, so one factory always builds the same kind of object.
   */
  public final int classId;

  public final Provider<Context> applicationContextProvider;

  public final Provider<ICActivityNavigationUseCase> navigationUseCaseProvider;

  public ICPermissionSettingsDialogFormula_Factory(Provider applicationContextProvider,
      Provider navigationUseCaseProvider, int classId) {
    this.classId = classId;
    this.applicationContextProvider = applicationContextProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        Context context = applicationContextProvider.get();
        ICActivityNavigationUseCase navigationUseCase = navigationUseCaseProvider.get();
        return new ICPermissionSettingsDialogFormula(context, navigationUseCase);
      }
      default: {
        // The cast goes through Object so it compiles. When classId is not 0, the providers must
        // really hold these types, or a ClassCastException is thrown here.
        ICCartService cartService = (ICCartService) (Object) applicationContextProvider.get();
        ICItemQuantityChangeAnalytics analytics = (ICItemQuantityChangeAnalytics) (Object) navigationUseCaseProvider.get();
        return new ICSaveItemQuantityAction(cartService, analytics);
      }
    }
  }
}
