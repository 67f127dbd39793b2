package com.instacart.client.authv4.login.phonenumber.usecase

import com.instacart.client.storefront.ICStorefrontRepo

/**
 * Holds the storefront repo; declares no operations of its own.
 */
class ICAuthLoginPhoneNumberUseCaseImpl(
  private val repo: ICStorefrontRepo,
) {
}
