/*
 * A marker interceptor type that adds no members of its own.
 */
package com.instacart.client.network

import okhttp3.Interceptor

interface ICTestsRewriteInterceptor : Interceptor
