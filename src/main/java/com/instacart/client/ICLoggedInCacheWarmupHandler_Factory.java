/*
 * Implements javax.inject Provider for three object types. The constructor stores two upstream
 * providers and a classId. get() switches on classId, pulls one value from each provider and
 * passes both to the selected constructor, building a new object on every call.
 */
package com.instacart.client;

import com.instacart.client.autosuggest.ICAutosuggestRepo;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.deeplink.ICBranchUriSanitizer;
import com.instacart.client.deeplink.ICDeeplinkAnalyticsService;
import com.instacart.client.deeplink.ICNormalizeDeeplinkUseCase;
import com.instacart.client.deeplinkrouting.ICRouterActivityUseCase;
import com.instacart.client.main.ICMainStateEffectHandler;

import javax.inject.Provider;

public final class ICLoggedInCacheWarmupHandler_Factory implements Provider {
  // Several factories share this class; classId selects the object that get() builds.
  public final int classId;

  public final Provider<ICUserBundleManager> userBundleManagerProvider;

  public final Provider<ICAutosuggestRepo> autosuggestRepoProvider;

  public ICLoggedInCacheWarmupHandler_Factory(
      Provider userBundleManagerProvider,
      Provider autosuggestRepoProvider, int classId) {
    this.classId = classId;
    this.userBundleManagerProvider = userBundleManagerProvider;
    this.autosuggestRepoProvider = autosuggestRepoProvider;
  }

  @Override
  public Object get() {
    // classId 0 and 1 pick the first two cases, and any other value picks default. Case 1 recasts
    // both values and default recasts the second, so a provider supplying another type makes get()
    // throw ClassCastException.
    switch (classId) {
      case 0:
        return new ICLoggedInCacheWarmupHandler(userBundleManagerProvider.get(), autosuggestRepoProvider.get());
      case 1:
        return new ICRouterActivityUseCase(
            (ICBranchUriSanitizer) userBundleManagerProvider.get(),
            (ICNormalizeDeeplinkUseCase) (Object) autosuggestRepoProvider.get());
      default:
        return new ICMainStateEffectHandler(
            userBundleManagerProvider.get(),
            (ICDeeplinkAnalyticsService) (Object) autosuggestRepoProvider.get());
    }
  }
}
