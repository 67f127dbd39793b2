/*
 * Exception carrying text that Throwable.errorMessage returns when no HTTP message applies.
 */
package com.instacart.client.lce.utils

class ICException(val errorText: String) : Exception()
