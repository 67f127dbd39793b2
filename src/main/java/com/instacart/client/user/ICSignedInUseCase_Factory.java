/*
 * Builds one of two types from a single stored provider, selected by the classId given at
 * construction.
 */
package com.instacart.client.user;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.client.modules.network.ICModuleDataResponseParser;
import com.instacart.client.network.ICApiStore;

import javax.inject.Provider;

public final class ICSignedInUseCase_Factory implements Provider {
  public final int classId;
  public final Provider<ICApiStore> configurationProvider;

  /**
   * The provider parameter is raw, so its values are not checked against ICApiStore when stored;
   * the casts in get decide what it must yield.
   */
  public ICSignedInUseCase_Factory(Provider configurationProvider, int classId) {
    this.classId = classId;
    this.configurationProvider = configurationProvider;
  }

  // Shared factory: classId selects which type is built.
  @Override
  public Object get() {
    switch (classId) {
      case 0: return new ICSignedInUseCase(configurationProvider.get());
      default: return new ICModuleDataResponseParser((ObjectMapper) configurationProvider.get());
    }
  }
}
