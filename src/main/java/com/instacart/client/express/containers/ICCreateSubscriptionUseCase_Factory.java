/*
 * Builds one of two objects on each get call, chosen by classId. One is a subscription use case
 * made from a server and a request provider. The other is a checkout exit dialog render model
 * generator, made from the same two provider slots reused as a relay and an analytics service. The
 * providers are stored once at construction and read again on every get.
 */
package com.instacart.client.express.containers;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.express.modules.ICExpressSubscriptionRequest;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutExitDialogRenderModelGenerator;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;

import javax.inject.Provider;

public final class ICCreateSubscriptionUseCase_Factory implements Provider {
  // 0 builds ICCreateSubscriptionUseCase, any other value builds ICCheckoutExitDialogRenderModelGenerator
  public final int classId;

  public final Provider<ICExpressSubscriptionRequest> requestProvider;

  public final Provider<ICInstacartApiServer> serverProvider;

  public ICCreateSubscriptionUseCase_Factory(Provider requestProvider, Provider serverProvider,
      int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.requestProvider = requestProvider;
      this.serverProvider = serverProvider;
      return;
    }
    this.requestProvider = requestProvider;
    this.serverProvider = serverProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICInstacartApiServer server = serverProvider.get();
        // The request provider itself is passed on rather than a resolved request, so the use case
        // decides when to call get on it; only the server is resolved here.
        return new ICCreateSubscriptionUseCase(requestProvider, server);
      }
      default: {
        // For any nonzero classId, the two slots must hold providers whose values are an
        // ICCheckoutV3Relay and an ICCheckoutAnalyticsService, or these casts throw
        // ClassCastException.
        ICCheckoutV3Relay relay = (ICCheckoutV3Relay) (Object) requestProvider.get();
        ICCheckoutAnalyticsService service = (ICCheckoutAnalyticsService) (Object) serverProvider.get();
        return new ICCheckoutExitDialogRenderModelGenerator(relay, service);
      }
    }
  }
}
