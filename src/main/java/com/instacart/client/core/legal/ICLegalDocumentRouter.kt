package com.instacart.client.core.legal

import android.content.Context
import com.google.firebase.database.android.AndroidEventTarget
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.network.ICWebPageRouterFactory

class ICLegalDocumentRouter(
  val legalUrlService: AndroidEventTarget,
  val webPageRouterFactory: ICWebPageRouterFactory
) {
  fun showDocument(context: Context, document: ICLegalDocument) {
    // The handler is cast to ICApiUrlInterface. If it is any other type, this throws
    // ClassCastException.
    val url = (legalUrlService.handler as ICApiUrlInterface).getFullUrl(document.relativeUrl)
    webPageRouterFactory.create(context).open(url)
  }
}
