/*
 * Builds a new ICHttpExceptionMessageParserImpl on each get call from the ObjectMapper that its
 * provider returns; newInstance calls the constructor directly, so the result is never null.
 */
package com.instacart.client.api;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

public final class ICHttpExceptionMessageParserImpl_Factory implements Provider<ICHttpExceptionMessageParserImpl> {
  private final Provider<ObjectMapper> objectMapperProvider;

  public ICHttpExceptionMessageParserImpl_Factory(Provider<ObjectMapper> objectMapperProvider) {
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public ICHttpExceptionMessageParserImpl get() {
    return newInstance(objectMapperProvider.get());
  }

  public static ICHttpExceptionMessageParserImpl_Factory create(
      Provider<ObjectMapper> objectMapperProvider) {
    return new ICHttpExceptionMessageParserImpl_Factory(objectMapperProvider);
  }

  public static ICHttpExceptionMessageParserImpl newInstance(ObjectMapper objectMapper) {
    return new ICHttpExceptionMessageParserImpl(objectMapper);
  }
}
