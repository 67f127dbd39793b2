/*
 * Dependency provider that builds one of two unrelated objects, chosen by classId, from a single
 * injected provider. Each get() call fetches a fresh dependency and constructs a new instance.
 */
package com.instacart.client.itemdetail;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.winddown.section.ICWindDownYourItemsSectionProvider;

import javax.inject.Provider;

public final class ICAddItemToOrderRequestUseCase_Factory implements Provider {
  // Selects what get() builds: 0 is the add-item use case, anything else the wind-down items section provider.
  public final int classId;

  public final Provider<ICInstacartApiServer> apiServerProvider;

  public ICAddItemToOrderRequestUseCase_Factory(Provider apiServerProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.apiServerProvider = apiServerProvider;
      return;
    }
    this.apiServerProvider = apiServerProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        // The provider is read on every call, so the scope of the dependency depends on the
        // provider passed in.
        ICInstacartApiServer apiServer = apiServerProvider.get();
        return new ICAddItemToOrderRequestUseCase(apiServer);
      }
      default: {
        // The same field is reused here. For any classId other than 0, the caller must supply a
        // provider of ICGeneralRowFactory, or this cast throws ClassCastException.
        ICGeneralRowFactory rowFactory = (ICGeneralRowFactory) (Object) apiServerProvider.get();
        return new ICWindDownYourItemsSectionProvider(rowFactory);
      }
    }
  }
}
