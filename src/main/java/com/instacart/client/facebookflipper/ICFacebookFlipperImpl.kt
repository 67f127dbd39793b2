/*
 * Always returns null, so this implementation adds no network interceptor.
 */
package com.instacart.client.facebookflipper

import okhttp3.Interceptor

object ICFacebookFlipperImpl : ICFacebookFlipper {
  override fun createInterceptor(): Interceptor? = null
}
