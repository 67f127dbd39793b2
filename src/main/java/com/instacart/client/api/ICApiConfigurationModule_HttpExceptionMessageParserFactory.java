/*
 * Supplies the HTTP exception message parser: on each get call it resolves the ObjectMapper and
 * passes it to ICApiConfigurationModule.httpExceptionMessageParser.
 */
package com.instacart.client.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.library.network.ICHttpExceptionMessageParser;

import java.util.Objects;

import javax.inject.Provider;

public final class ICApiConfigurationModule_HttpExceptionMessageParserFactory implements Provider<ICHttpExceptionMessageParser> {
  private final Provider<ObjectMapper> objectMapperProvider;

  public ICApiConfigurationModule_HttpExceptionMessageParserFactory(
      Provider<ObjectMapper> objectMapperProvider) {
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public ICHttpExceptionMessageParser get() {
    return httpExceptionMessageParser(objectMapperProvider.get());
  }

  public static ICApiConfigurationModule_HttpExceptionMessageParserFactory create(
      Provider<ObjectMapper> objectMapperProvider) {
    return new ICApiConfigurationModule_HttpExceptionMessageParserFactory(objectMapperProvider);
  }

  /**
   * Static entry point for callers that already hold an ObjectMapper; get also goes through this
   * method, so both paths share the null check.
   */
  public static ICHttpExceptionMessageParser httpExceptionMessageParser(
      ObjectMapper objectMapper) {
    ICHttpExceptionMessageParser parser = ICApiConfigurationModule.httpExceptionMessageParser(objectMapper);
    // A null from the module method becomes a NullPointerException with this message instead of
    // being handed to the caller.
    Objects.requireNonNull(parser, "Cannot return null from a non-@Nullable @Provides method");
    return parser;
  }
}
