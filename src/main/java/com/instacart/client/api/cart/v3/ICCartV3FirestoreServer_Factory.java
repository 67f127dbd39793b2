/*
 * Supplies ICCartV3FirestoreServer objects, each wrapping the ICLoggedInFirestoreService that the
 * stored provider returns when get runs.
 */
package com.instacart.client.api.cart.v3;

import com.instacart.client.firebase.ICLoggedInFirestoreService;

import javax.inject.Provider;

public final class ICCartV3FirestoreServer_Factory implements Provider<ICCartV3FirestoreServer> {
  private final Provider<ICLoggedInFirestoreService> firestoreProvider;

  public ICCartV3FirestoreServer_Factory(Provider<ICLoggedInFirestoreService> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ICCartV3FirestoreServer get() {
    // The Firestore service is fetched on each call, so a new cart server is created around
    // whatever service the provider yields at that moment.
    return newInstance(firestoreProvider.get());
  }

  public static ICCartV3FirestoreServer_Factory create(
      Provider<ICLoggedInFirestoreService> firestoreProvider) {
    return new ICCartV3FirestoreServer_Factory(firestoreProvider);
  }

  public static ICCartV3FirestoreServer newInstance(ICLoggedInFirestoreService firestore) {
    return new ICCartV3FirestoreServer(firestore);
  }
}
