package com.instacart.client.di

import okhttp3.OkHttpClient

/**
 * Dependency to modify the okhttp client.
 */
fun interface ICOkHttpModifier {
  /**
   * Receives the builder before the client is built, so changes apply.
   */
  fun modify(builder: OkHttpClient.Builder)
}
