/*
 * Builds a new ICAutosuggestConversionStore on every get(), reading the meta properties relay from
 * its provider at that moment, so nothing is cached here.
 */
package com.instacart.client.autosuggest;

import com.instacart.client.api.meta.ICMetaPropertiesRelay;

import javax.inject.Provider;

public final class ICAutosuggestConversionStore_Factory implements Provider {
  public final Provider<ICMetaPropertiesRelay> metaPropertiesRelayProvider;

  public ICAutosuggestConversionStore_Factory(
      Provider<ICMetaPropertiesRelay> metaPropertiesRelayProvider) {
    this.metaPropertiesRelayProvider = metaPropertiesRelayProvider;
  }

  @Override
  public Object get() {
    return new ICAutosuggestConversionStore(metaPropertiesRelayProvider.get());
  }
}
