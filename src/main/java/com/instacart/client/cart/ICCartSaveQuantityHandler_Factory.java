/*
 * A provider that builds either the cart save-quantity handler (classId 0) or the logged-in
 * Firestore service (any other value), using the same two stored providers as constructor
 * arguments.
 */
package com.instacart.client.cart;

import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.firestore.ICFirestoreService;
import com.instacart.client.itemdetail.container.ICSaveItemQuantityAction;
import com.instacart.client.loggedin.firestore.ICLoggedInFirestoreServiceImpl;

import javax.inject.Provider;

public final class ICCartSaveQuantityHandler_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICSaveItemQuantityAction> saveItemQuantityActionProvider;

  public final Provider<ICAppSchedulers> schedulersProvider;

  public ICCartSaveQuantityHandler_Factory(
      Provider saveItemQuantityActionProvider,
      Provider schedulersProvider, int classId) {
    this.classId = classId;
    // Both branches store both providers the same way; classId matters only in get().
    if (classId != 1) {
      this.saveItemQuantityActionProvider = saveItemQuantityActionProvider;
      this.schedulersProvider = schedulersProvider;
      return;
    }
    this.saveItemQuantityActionProvider = saveItemQuantityActionProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public Object get() {
    // For any non-zero classId, the first provider must yield an ICUserBundleManager and the
    // second an ICFirestoreService. Otherwise the casts throw ClassCastException.
    switch (classId) {
      case 0:
        return new ICCartSaveQuantityHandler(saveItemQuantityActionProvider.get(), schedulersProvider.get());
      default:
        return new ICLoggedInFirestoreServiceImpl((ICUserBundleManager) (Object) saveItemQuantityActionProvider.get(), (ICFirestoreService) (Object) schedulersProvider.get());
    }
  }
}
