/*
 * Implements javax.inject Provider for eight object types through one class. The constructor
 * stores three upstream providers and a classId. get() switches on classId to pick a constructor,
 * then pulls one value from each provider in field order and passes them as its three arguments.
 * classId 0 to 6 select the first seven cases, and any other value falls to default. No result is
 * cached, so each get() builds a fresh object and queries all three providers again.
 */
package com.instacart.client;

import android.content.Context;

import com.instacart.client.api.ICApi;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.auth.analytics.ICAuthAnalyticsService;
import com.instacart.client.auth.core.analytics.ICLoggedOutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.membership.ICCheckoutBuyMembershipActionDelegate;
import com.instacart.client.checkout.v3.tip.ICTipChoiceFormula;
import com.instacart.client.checkout.v3.tip.ICTipChoiceHelper;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.accessibility.ICAccessibilityEnabledOverride;
import com.instacart.client.core.accessibility.ICAccessibilityService;
import com.instacart.client.core.accessibility.ICAccessibilityStore;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyManager;
import com.instacart.client.dismissableplacement.ICDismissablePlacementKeyFactory;
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase;
import com.instacart.client.firebase.ICLoggedInFirestoreService;
import com.instacart.client.imageupload.ICImageUploadUseCase;
import com.instacart.client.imageupload.imagepicker.ICImagePicker;
import com.instacart.client.loggedin.background.ICBackgroundActionDeserializer;
import com.instacart.client.loggedin.background.ICBackgroundActionUseCaseImpl;
import com.instacart.client.receipt.orderchanges.ICOrderChangeService;
import com.instacart.client.receipt.orderchanges.chat.imageuploadqueue.ICChatImageUploadQueueManager;
import com.instacart.client.storefront.content.banner.ICStorefrontBannerInteractor;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ICAdvertisingIdWorker_Factory implements Provider {
  // Several factories share this class; classId selects the object that get() builds.
  public final int classId;

  /**
   * Declared as Provider<Context>, but in most cases its value is recast to the first argument
   * type of the chosen constructor.
   */
  public final Provider<Context> contextProvider;

  /**
   * Likewise recast, in every case but 0, to the chosen constructor's second argument type.
   */
  public final Provider<Executor> executorProvider;

  /**
   * Used at its declared type only in case 0; every other case recasts it to the third argument
   * type.
   */
  public final Provider<ICApi> apiProvider;

  public ICAdvertisingIdWorker_Factory(Provider contextProvider,
      Provider executorProvider, Provider apiProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object get() {
    // The generic types are erased, so each cast is checked only here at runtime. A provider that
    // supplies another type makes get() throw ClassCastException for that classId.
    switch (classId) {
      case 0:
        return new ICAdvertisingIdWorker(contextProvider.get(), executorProvider.get(), apiProvider.get());
      case 1:
        return new ICAuthAnalyticsService(
            (ICContainerAnalyticsService) contextProvider.get(),
            (ICAnalyticsInterface) executorProvider.get(),
            (ICLoggedOutAnalyticsService) (Object) apiProvider.get());
      case 2:
        return new ICCheckoutBuyMembershipActionDelegate(
            (ICCheckoutStepActionDelegate) (Object) contextProvider.get(),
            (ICCheckoutAnalyticsService) (Object) executorProvider.get(),
            (ICCheckoutV3Relay) (Object) apiProvider.get());
      case 3:
        return new ICTipChoiceFormula(
            (ICCheckoutV3Relay) (Object) contextProvider.get(),
            (ICCheckoutAnalyticsService) (Object) executorProvider.get(),
            (ICTipChoiceHelper) (Object) apiProvider.get());
      case 4:
        // Apart from case 0, this is the only case that passes the context value uncast, so here
        // contextProvider must yield a real Context.
        return new ICAccessibilityService(
            contextProvider.get(),
            (ICAccessibilityStore) executorProvider.get(),
            (ICAccessibilityEnabledOverride) (Object) apiProvider.get());
      case 5:
        return new ICBackgroundActionUseCaseImpl(
            (ICBackgroundActionDeserializer) (Object) contextProvider.get(),
            (ICUserBundleManager) executorProvider.get(),
            (ICLoggedInFirestoreService) (Object) apiProvider.get());
      case 6:
        return new ICChatImageUploadQueueManager(
            (ICImageUploadUseCase) (Object) contextProvider.get(),
            (ICImagePicker) executorProvider.get(),
            (ICOrderChangeService) (Object) apiProvider.get());
      // Reached by classId 7 and by any value outside 0 to 6, including negative ones.
      default:
        return new ICStorefrontBannerInteractor(
            (ICDismissablePlacementKeyFactory) contextProvider.get(),
            (ICTrackDismissablePlacementUseCase) executorProvider.get(),
            (ICDismissablePlacementCacheKeyManager) (Object) apiProvider.get());
    }
  }
}
