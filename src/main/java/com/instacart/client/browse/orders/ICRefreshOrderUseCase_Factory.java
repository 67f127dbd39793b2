/*
 * Creates an ICRefreshOrderUseCase from four injected providers: the user bundle manager, the chat
 * and order-changes Firebase use cases, and the main-thread executor. The providers are stored at
 * construction, and each get() call reads them to build the use case.
 */
package com.instacart.client.browse.orders;

import com.instacart.client.core.ICMainThreadExecutor;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.firebase.orderchanges.ICOrderChangesFirebaseUseCase;
import com.instacart.client.receipt.orderchanges.chat.ICChatFirebaseUseCase;

import javax.inject.Provider;

public final class ICRefreshOrderUseCase_Factory implements Provider {
  public final Provider<ICUserBundleManager> userBundleManagerProvider;

  public final Provider<ICChatFirebaseUseCase> chatFirebaseUseCaseProvider;

  public final Provider<ICOrderChangesFirebaseUseCase> orderChangesFirebaseUseCaseProvider;

  public final Provider<ICMainThreadExecutor> mainThreadExecutorProvider;

  public ICRefreshOrderUseCase_Factory(Provider<ICUserBundleManager> userBundleManagerProvider,
      Provider<ICChatFirebaseUseCase> chatFirebaseUseCaseProvider,
      Provider<ICOrderChangesFirebaseUseCase> orderChangesFirebaseUseCaseProvider,
      Provider<ICMainThreadExecutor> mainThreadExecutorProvider) {
    this.userBundleManagerProvider = userBundleManagerProvider;
    this.chatFirebaseUseCaseProvider = chatFirebaseUseCaseProvider;
    this.orderChangesFirebaseUseCaseProvider = orderChangesFirebaseUseCaseProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new use case and calls get() on every provider once, in
    // constructor-argument order, so any caching depends on the providers passed in.
    return new ICRefreshOrderUseCase(userBundleManagerProvider.get(), chatFirebaseUseCaseProvider.get(), orderChangesFirebaseUseCaseProvider.get(), mainThreadExecutorProvider.get());
  }
}
