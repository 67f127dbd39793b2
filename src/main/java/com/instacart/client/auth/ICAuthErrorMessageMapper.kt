package com.instacart.client.auth

import com.instacart.client.core.ICResourceLocator
import javax.inject.Inject

/**
 * Holds the resource locator it needs to look up error text.
 */
internal class ICAuthErrorMessageMapper @Inject constructor(
  private val resourceLocator: ICResourceLocator
)
