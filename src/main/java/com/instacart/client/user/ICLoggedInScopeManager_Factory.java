/*
 * Keeps one provider for each dependency of ICLoggedInScopeManager, and on each get call asks all
 * 33 providers for a value and passes the results into a new ICLoggedInScopeManager. The
 * constructor only stores the providers and resolves nothing, so building the factory creates no
 * dependency. Field order, constructor parameter order and argument order in get line up one to
 * one, and the argument order must match the ICLoggedInScopeManager constructor. Whether two get
 * calls share dependency instances depends only on what each provider returns.
 */
package com.instacart.client.user;

import com.instacart.analytics.mrc.ICMRCAnalyticsTrackerImpl;
import com.instacart.client.ICLoggedInCacheWarmupHandler;
import com.instacart.client.ICUnauthorizedResponseHandler;
import com.instacart.client.account.notifications.ICMarketingPushNotificationIntegration;
import com.instacart.client.account.notifications.ICNotificationSettingsManager;
import com.instacart.client.api.analytics.ICPermissionsAnalytics;
import com.instacart.client.api.checkout.v3.ICPaymentsRepoImpl;
import com.instacart.client.api.store.ICRequestStore;
import com.instacart.client.autosuggest.ICAutosuggestConversionStore;
import com.instacart.client.backgroundactions.ICBackgroundActionUseCase;
import com.instacart.client.browse.notification.ICBrowseTransientNotificationManager;
import com.instacart.client.cart.ICCartItemCountAnalyticsIntegration;
import com.instacart.client.cart.ICCartSaveQuantityHandler;
import com.instacart.client.cart.ICCartService;
import com.instacart.client.cart.ICReplacementUpdateHandler;
import com.instacart.client.charity.ICBeamInterface;
import com.instacart.client.collectionhub.coachmark.ICCollectionHubCoachmarkHandler;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.core.user.ICV2BundleManager;
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCase;
import com.instacart.client.expressusecases.ICExpressPickupTooltipUseCase;
import com.instacart.client.globalhometabs.ICActiveOrderStore;
import com.instacart.client.imageupload.ICImageUploadUseCase;
import com.instacart.client.loggedin.firestore.ICLoggedInFirestoreServiceImpl;
import com.instacart.client.qualityguarantee.ICQualityGuaranteeStore;
import com.instacart.client.receipt.orderchanges.chat.imageuploadqueue.ICChatImageUploadQueueManager;
import com.instacart.client.routes.ICOrderStatusIsV4UseCase;
import com.instacart.client.search.ICSearchQueryStore;
import com.instacart.client.snacks.ICLoggedInSnacksUseCase;
import com.instacart.client.toast.ICToastService;

import javax.inject.Provider;

public final class ICLoggedInScopeManager_Factory implements Provider {
  /**
   * Position 1 of 33: get reads each field and passes its value as the ICLoggedInScopeManager
   * argument at the same position, so moving a field declaration is harmless but moving an
   * argument in get is not.
   */
  public final Provider<ICActiveOrderStore> activeOrderStoreProvider;

  /**
   * Second argument in get; like every field here it is public and final, so other code can read a
   * provider but cannot replace it.
   */
  public final Provider<ICBackgroundActionUseCase> backgroundActionUseCaseProvider;

  public final Provider<ICCartItemCountAnalyticsIntegration> cartItemCountAnalyticsIntegrationProvider;

  /**
   * Typed to ICPaymentsRepoImpl, so whatever is bound here must produce that class or a subclass;
   * fourth argument in get.
   */
  public final Provider<ICPaymentsRepoImpl> paymentsRepoProvider;

  public final Provider<ICCartSaveQuantityHandler> saveQuantityHandlerProvider;

  public final Provider<ICCartService> cartServiceProvider;

  public final Provider<ICLoggedInFirestoreServiceImpl> firestoreServiceProvider;

  /**
   * ICAnalyticsUserRegistrationIntegration has no import, so it resolves from this same package;
   * eighth argument in get.
   */
  public final Provider<ICAnalyticsUserRegistrationIntegration> userRegistrationIntegrationProvider;

  /**
   * Same ICUserBundleManager type that ICUjetDataWorker_Factory stores and hands to
   * ICUjetDataWorker for classId 0; ninth argument in get.
   */
  public final Provider<ICUserBundleManager> userBundleManagerProvider;

  public final Provider<ICV2BundleManager> v2BundleManagerProvider;

  public final Provider<ICLoggedInCacheWarmupHandler> loggedInCacheWarmupHandlerProvider;

  public final Provider<ICNotificationSettingsManager> notificationSettingsManagerProvider;

  public final Provider<ICBrowseTransientNotificationManager> transientNotificationManagerProvider;

  /**
   * Holds a provider for ICToastService; fourteenth argument in get.
   */
  public final Provider<ICToastService> toastNotificationServiceProvider;

  public final Provider<ICMarketingPushNotificationIntegration> marketingPushIntegrationProvider;

  public final Provider<ICLoggedInSnacksUseCase> loggedInSnacksUseCaseProvider;

  /**
   * Seventeenth argument in get, so it is resolved only after the sixteen providers above it have
   * already run.
   */
  public final Provider<ICUnauthorizedResponseHandler> unauthorizedResponseHandlerProvider;

  public final Provider<ICReplacementUpdateHandler> replacementUpdateHandlerProvider;

  /**
   * An ICUpdateSettingsWorker_Factory built with classId 0 returns a new ICUpdateSettingsWorker,
   * so it can serve as this provider; nineteenth argument in get.
   */
  public final Provider<ICUpdateSettingsWorker> updateSettingsWorkerProvider;

  public final Provider<ICImageUploadUseCase> imageUploadUseCaseProvider;

  public final Provider<ICChatImageUploadQueueManager> chatImageUploadQueueManagerProvider;

  public final Provider<ICPermissionsAnalytics> permissionAnalyticsProvider;

  public final Provider<ICAutosuggestConversionStore> autosuggestConversionStoreProvider;

  /**
   * An ICUjetDataWorker_Factory built with classId 0 yields this type; twenty-fourth argument in
   * get.
   */
  public final Provider<ICUjetDataWorker> ujetDataWorkerProvider;

  public final Provider<ICOrderStatusIsV4UseCase> orderStatusV4UseCaseProvider;

  public final Provider<ICRequestStore> requestStoreProvider;

  /**
   * Twenty-seventh argument in get.
   */
  public final Provider<ICSearchQueryStore> searchQueryStoreProvider;

  public final Provider<ICExpressPickupTooltipUseCase> expressPickupTooltipUseCaseProvider;

  public final Provider<ICQualityGuaranteeStore> qualityGuaranteeStoreProvider;

  /**
   * Thirtieth argument in get.
   */
  public final Provider<ICCollectionHubCoachmarkHandler> collectionHubCoachmarkHandlerProvider;

  public final Provider<ICExpressCharityToastDisplayUseCase> expressCharityToastDisplayUseCaseProvider;

  public final Provider<ICMRCAnalyticsTrackerImpl> mrcAnalyticsTrackerProvider;

  /**
   * Last of the 33 providers, so it runs last in get, after every other provider has already been
   * asked for its value.
   */
  public final Provider<ICBeamInterface> beamInterfaceProvider;

  /**
   * Stores each provider as given, with no null checks; a null provider is only noticed when get
   * calls it and throws NullPointerException, so a wiring mistake shows up at first use, not at
   * construction.
   */
  public ICLoggedInScopeManager_Factory(
      Provider<ICActiveOrderStore> activeOrderStoreProvider,
      Provider<ICBackgroundActionUseCase> backgroundActionUseCaseProvider,
      Provider<ICCartItemCountAnalyticsIntegration> cartItemCountAnalyticsIntegrationProvider,
      Provider<ICPaymentsRepoImpl> paymentsRepoProvider,
      Provider<ICCartSaveQuantityHandler> saveQuantityHandlerProvider,
      Provider<ICCartService> cartServiceProvider,
      Provider<ICLoggedInFirestoreServiceImpl> firestoreServiceProvider,
      Provider<ICAnalyticsUserRegistrationIntegration> userRegistrationIntegrationProvider,
      Provider<ICUserBundleManager> userBundleManagerProvider,
      Provider<ICV2BundleManager> v2BundleManagerProvider,
      Provider<ICLoggedInCacheWarmupHandler> loggedInCacheWarmupHandlerProvider,
      Provider<ICNotificationSettingsManager> notificationSettingsManagerProvider,
      Provider<ICBrowseTransientNotificationManager> transientNotificationManagerProvider,
      Provider<ICToastService> toastNotificationServiceProvider,
      Provider<ICMarketingPushNotificationIntegration> marketingPushIntegrationProvider,
      Provider<ICLoggedInSnacksUseCase> loggedInSnacksUseCaseProvider,
      Provider<ICUnauthorizedResponseHandler> unauthorizedResponseHandlerProvider,
      Provider<ICReplacementUpdateHandler> replacementUpdateHandlerProvider,
      Provider<ICUpdateSettingsWorker> updateSettingsWorkerProvider,
      Provider<ICImageUploadUseCase> imageUploadUseCaseProvider,
      Provider<ICChatImageUploadQueueManager> chatImageUploadQueueManagerProvider,
      Provider<ICPermissionsAnalytics> permissionAnalyticsProvider,
      Provider<ICAutosuggestConversionStore> autosuggestConversionStoreProvider,
      Provider<ICUjetDataWorker> ujetDataWorkerProvider,
      Provider<ICOrderStatusIsV4UseCase> orderStatusV4UseCaseProvider,
      Provider<ICRequestStore> requestStoreProvider,
      Provider<ICSearchQueryStore> searchQueryStoreProvider,
      Provider<ICExpressPickupTooltipUseCase> expressPickupTooltipUseCaseProvider,
      Provider<ICQualityGuaranteeStore> qualityGuaranteeStoreProvider,
      Provider<ICCollectionHubCoachmarkHandler> collectionHubCoachmarkHandlerProvider,
      Provider<ICExpressCharityToastDisplayUseCase> expressCharityToastDisplayUseCaseProvider,
      Provider<ICMRCAnalyticsTrackerImpl> mrcAnalyticsTrackerProvider,
      Provider<ICBeamInterface> beamInterfaceProvider) {
    // Each parameter goes into the field of the same name; because the fields are final, each is
    // set exactly once here and never replaced.
    this.activeOrderStoreProvider = activeOrderStoreProvider;
    this.backgroundActionUseCaseProvider = backgroundActionUseCaseProvider;
    this.cartItemCountAnalyticsIntegrationProvider = cartItemCountAnalyticsIntegrationProvider;
    this.paymentsRepoProvider = paymentsRepoProvider;
    this.saveQuantityHandlerProvider = saveQuantityHandlerProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.firestoreServiceProvider = firestoreServiceProvider;
    this.userRegistrationIntegrationProvider = userRegistrationIntegrationProvider;
    this.userBundleManagerProvider = userBundleManagerProvider;
    this.v2BundleManagerProvider = v2BundleManagerProvider;
    this.loggedInCacheWarmupHandlerProvider = loggedInCacheWarmupHandlerProvider;
    this.notificationSettingsManagerProvider = notificationSettingsManagerProvider;
    this.transientNotificationManagerProvider = transientNotificationManagerProvider;
    this.toastNotificationServiceProvider = toastNotificationServiceProvider;
    this.marketingPushIntegrationProvider = marketingPushIntegrationProvider;
    this.loggedInSnacksUseCaseProvider = loggedInSnacksUseCaseProvider;
    this.unauthorizedResponseHandlerProvider = unauthorizedResponseHandlerProvider;
    this.replacementUpdateHandlerProvider = replacementUpdateHandlerProvider;
    this.updateSettingsWorkerProvider = updateSettingsWorkerProvider;
    this.imageUploadUseCaseProvider = imageUploadUseCaseProvider;
    this.chatImageUploadQueueManagerProvider = chatImageUploadQueueManagerProvider;
    this.permissionAnalyticsProvider = permissionAnalyticsProvider;
    this.autosuggestConversionStoreProvider = autosuggestConversionStoreProvider;
    this.ujetDataWorkerProvider = ujetDataWorkerProvider;
    this.orderStatusV4UseCaseProvider = orderStatusV4UseCaseProvider;
    this.requestStoreProvider = requestStoreProvider;
    this.searchQueryStoreProvider = searchQueryStoreProvider;
    this.expressPickupTooltipUseCaseProvider = expressPickupTooltipUseCaseProvider;
    this.qualityGuaranteeStoreProvider = qualityGuaranteeStoreProvider;
    this.collectionHubCoachmarkHandlerProvider = collectionHubCoachmarkHandlerProvider;
    this.expressCharityToastDisplayUseCaseProvider = expressCharityToastDisplayUseCaseProvider;
    this.mrcAnalyticsTrackerProvider = mrcAnalyticsTrackerProvider;
    this.beamInterfaceProvider = beamInterfaceProvider;
  }

  /**
   * Every call asks all providers again, so a provider that builds new objects gives each manager
   * its own instances: with ICUpdateSettingsWorker_Factory at classId 0 bound for the worker, two
   * get calls produce two separate ICUpdateSettingsWorker objects.
   */
  @Override
  public Object get() {
    // Java evaluates arguments left to right, so providers run in field order from
    // activeOrderStoreProvider to beamInterfaceProvider; if any of them throws, the later ones are
    // never called and no ICLoggedInScopeManager is built.
    return new ICLoggedInScopeManager(activeOrderStoreProvider.get(), backgroundActionUseCaseProvider.get(), cartItemCountAnalyticsIntegrationProvider.get(), paymentsRepoProvider.get(), saveQuantityHandlerProvider.get(), cartServiceProvider.get(), firestoreServiceProvider.get(), userRegistrationIntegrationProvider.get(), userBundleManagerProvider.get(), v2BundleManagerProvider.get(), loggedInCacheWarmupHandlerProvider.get(), notificationSettingsManagerProvider.get(), transientNotificationManagerProvider.get(), toastNotificationServiceProvider.get(), marketingPushIntegrationProvider.get(), loggedInSnacksUseCaseProvider.get(), unauthorizedResponseHandlerProvider.get(), replacementUpdateHandlerProvider.get(), updateSettingsWorkerProvider.get(), imageUploadUseCaseProvider.get(), chatImageUploadQueueManagerProvider.get(), permissionAnalyticsProvider.get(), autosuggestConversionStoreProvider.get(), ujetDataWorkerProvider.get(), orderStatusV4UseCaseProvider.get(), requestStoreProvider.get(), searchQueryStoreProvider.get(), expressPickupTooltipUseCaseProvider.get(), qualityGuaranteeStoreProvider.get(), collectionHubCoachmarkHandlerProvider.get(), expressCharityToastDisplayUseCaseProvider.get(), mrcAnalyticsTrackerProvider.get(), beamInterfaceProvider.get());
  }
}
