/*
 * A Dagger component that fills the service fields of an ICChatView from one stored Dependencies
 * object. inject reads each dependency and stops with a NullPointerException at the first one that
 * returns null. Fields are set in source order, so such a failure leaves the later fields unset.
 * Analytics, the order change service and the chat update subscriber are new wrapper objects on
 * each inject call. The server manager and the image upload queue manager are the dependency's own
 * instances.
 */
package com.instacart.client.receipt.orderchanges.di;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.receipt.orderchanges.ICOrderChangeService;
import com.instacart.client.receipt.orderchanges.ICOrderChangesAnalytics;
import com.instacart.client.receipt.orderchanges.chat.ICChatFirebaseUseCase;
import com.instacart.client.receipt.orderchanges.chat.ICChatView;
import com.instacart.client.receipt.orderchanges.chat.imageuploadqueue.ICChatImageUploadQueueManager;
import com.instacart.client.receipt.orderchanges.chat.updates.ICChatClockUpdateSubscriber;
import com.instacart.library.network.ILServerManager;

import java.util.Objects;

public final class DaggerICChatDI_Component implements ICChatView.Injector {
  public final ICChatDI.Dependencies dependencies;
  public DaggerICChatDI_Component(ICChatDI.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  @Override
  public void inject(ICChatView target) {
    ICAnalyticsInterface analyticsInterface = dependencies.analyticsInterface();
    // This check runs before any field is assigned, so a null analytics dependency leaves the
    // target untouched.
    Objects.requireNonNull(analyticsInterface, "Cannot return null from a non-@Nullable component method");
    target.analyticsService = new ICOrderChangesAnalytics(analyticsInterface);
    ICInstacartApiServer apiServer = dependencies.instacartApiServer();
    Objects.requireNonNull(apiServer, "Cannot return null from a non-@Nullable component method");
    target.orderChangeService = new ICOrderChangeService(apiServer);
    ILServerManager serverManager = dependencies.serverManager();
    Objects.requireNonNull(serverManager, "Cannot return null from a non-@Nullable component method");
    // Unlike the wrapped services, the server manager is assigned unchanged, so the view shares
    // the instance the dependencies return.
    target.serverManager = serverManager;
    ICChatFirebaseUseCase chatFirebaseUseCase = dependencies.chatFirebaseUseCase();
    Objects.requireNonNull(chatFirebaseUseCase, "Cannot return null from a non-@Nullable component method");
    // The chat update server is a clock update subscriber built over the Firebase use case, not
    // the use case itself.
    target.chatUpdateServer = new ICChatClockUpdateSubscriber(chatFirebaseUseCase);
    ICChatImageUploadQueueManager imageUploadQueueManager = dependencies.imageUploadQueueManager();
    Objects.requireNonNull(imageUploadQueueManager, "Cannot return null from a non-@Nullable component method");
    target.imageUploadManager = imageUploadQueueManager;
  }
}
