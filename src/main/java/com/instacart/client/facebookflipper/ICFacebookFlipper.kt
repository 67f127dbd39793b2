/*
 * Supplies an optional OkHttp interceptor, and a null result means none is added.
 */
package com.instacart.client.facebookflipper

import okhttp3.Interceptor

interface ICFacebookFlipper {
  fun createInterceptor(): Interceptor?
}
