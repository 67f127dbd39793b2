/*
 * Assembles ICCartApiDelegate objects from six stored providers: use cases for fetching carts,
 * updating carts and moving items, a Firestore-backed cart server, a main-thread executor and a
 * main-thread logger. The constructor and create only store the providers. get pulls one value
 * from each provider, in declaration order, and hands them to newInstance. newInstance is the
 * single place here that calls the delegate's constructor.
 */
package com.instacart.client.api.cart.v3;

import com.instacart.client.core.ICMainThreadExecutor;
import com.instacart.client.core.ICMainThreadLogger;
import com.instacart.client.groupcart.network.ICMoveItemsUseCase;

import javax.inject.Provider;

public final class ICCartApiDelegate_Factory implements Provider<ICCartApiDelegate> {
  private final Provider<ICFetchCartV3UseCase> fetchCartUseCaseProvider;

  private final Provider<ICUpdateCartV3UseCase> updateCartUseCaseProvider;

  private final Provider<ICMoveItemsUseCase> moveItemsUseCaseProvider;

  private final Provider<ICCartV3FirestoreServer> cartFirestoreProvider;

  private final Provider<ICMainThreadExecutor> mainThreadExecutorProvider;

  private final Provider<ICMainThreadLogger> mainThreadLoggerProvider;

  /**
   * No provider is queried here, so a null provider goes unnoticed until get dereferences it.
   */
  public ICCartApiDelegate_Factory(Provider<ICFetchCartV3UseCase> fetchCartUseCaseProvider,
      Provider<ICUpdateCartV3UseCase> updateCartUseCaseProvider,
      Provider<ICMoveItemsUseCase> moveItemsUseCaseProvider,
      Provider<ICCartV3FirestoreServer> cartFirestoreProvider,
      Provider<ICMainThreadExecutor> mainThreadExecutorProvider,
      Provider<ICMainThreadLogger> mainThreadLoggerProvider) {
    this.fetchCartUseCaseProvider = fetchCartUseCaseProvider;
    this.updateCartUseCaseProvider = updateCartUseCaseProvider;
    this.moveItemsUseCaseProvider = moveItemsUseCaseProvider;
    this.cartFirestoreProvider = cartFirestoreProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.mainThreadLoggerProvider = mainThreadLoggerProvider;
  }

  @Override
  public ICCartApiDelegate get() {
    // Every call yields a new delegate. The six values are passed in the same order as
    // newInstance's parameters, and that order has to keep matching the delegate constructor.
    return newInstance(fetchCartUseCaseProvider.get(), updateCartUseCaseProvider.get(), moveItemsUseCaseProvider.get(), cartFirestoreProvider.get(), mainThreadExecutorProvider.get(), mainThreadLoggerProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same six providers in the same order.
   */
  public static ICCartApiDelegate_Factory create(
      Provider<ICFetchCartV3UseCase> fetchCartUseCaseProvider,
      Provider<ICUpdateCartV3UseCase> updateCartUseCaseProvider,
      Provider<ICMoveItemsUseCase> moveItemsUseCaseProvider,
      Provider<ICCartV3FirestoreServer> cartFirestoreProvider,
      Provider<ICMainThreadExecutor> mainThreadExecutorProvider,
      Provider<ICMainThreadLogger> mainThreadLoggerProvider) {
    return new ICCartApiDelegate_Factory(fetchCartUseCaseProvider, updateCartUseCaseProvider, moveItemsUseCaseProvider, cartFirestoreProvider, mainThreadExecutorProvider, mainThreadLoggerProvider);
  }

  /**
   * Useful when the six collaborators are already in hand, for example to build a delegate around
   * substitute use cases without wiring providers.
   */
  public static ICCartApiDelegate newInstance(ICFetchCartV3UseCase fetchCartUseCase,
      ICUpdateCartV3UseCase updateCartUseCase, ICMoveItemsUseCase moveItemsUseCase,
      ICCartV3FirestoreServer cartFirestore, ICMainThreadExecutor mainThreadExecutor,
      ICMainThreadLogger mainThreadLogger) {
    return new ICCartApiDelegate(fetchCartUseCase, updateCartUseCase, moveItemsUseCase, cartFirestore, mainThreadExecutor, mainThreadLogger);
  }
}
