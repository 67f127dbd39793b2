/*
 * Lists what a host must provide to the add promo code feature: WithApi access, resources, the API
 * base URL and toasts.
 */
package com.instacart.client.addpromocode.di

import com.instacart.client.api.di.WithApi
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.toasts.ICToastManager

interface ICAddPromoCodeDI {
  interface Dependencies : WithApi {
    fun resourceLocator(): ICResourceLocator
    fun baseUrlUseCase(): ICApiUrlInterface
    fun toastManager(): ICToastManager
  }
}
