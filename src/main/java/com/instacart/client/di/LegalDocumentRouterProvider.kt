/*
 * Lets callers fetch the legal document router on demand, with each invoke calling
 * legalDocumentRouter() on the app component.
 */
package com.instacart.client.di

import com.instacart.client.core.legal.ICLegalDocumentRouter

// Navigation for legal document opening
internal class LegalDocumentRouterProvider(private val component: ICAppComponent) : () -> ICLegalDocumentRouter {
  override fun invoke(): ICLegalDocumentRouter {
    return component.legalDocumentRouter()
  }
}
