/*
 * Supplies an ObjectMapper on each get by building a fresh ICObjectMapperFactory and returning its
 * mapper. A null mapper raises a NullPointerException with the message below rather than being
 * returned. InstanceHolder keeps one shared instance of this stateless provider.
 */
package com.instacart.client.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.client.api.ICObjectMapperFactory;

import java.util.Objects;

import javax.inject.Provider;

public final class ICApiModule_ProvideObjectMapperFactory implements Provider {
  @Override
  public Object get() {
    ObjectMapper objectMapper = new ICObjectMapperFactory().getObjectMapper();
    Objects.requireNonNull(objectMapper, "Cannot return null from a non-@Nullable @Provides method");
    return objectMapper;
  }

  public static final class InstanceHolder {
    public static final ICApiModule_ProvideObjectMapperFactory INSTANCE = new ICApiModule_ProvideObjectMapperFactory();
  }
}
