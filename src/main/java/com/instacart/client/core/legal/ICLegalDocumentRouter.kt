/*
 * Opens a legal document as a web page. The document's relative path is expanded into a full URL,
 * then handed to a router created for the given context.
 */
package com.instacart.client.core.legal

import android.content.Context
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.network.ICWebPageRouterFactory

class ICLegalDocumentRouter(
  val legalUrlService: ICApiUrlInterface,
  val webPageRouterFactory: ICWebPageRouterFactory
) {
  fun showDocument(context: Context, document: ICLegalDocument) {
    val url = legalUrlService.getFullUrl(document.relativeUrl)
    webPageRouterFactory.create(context).open(url)
  }
}
