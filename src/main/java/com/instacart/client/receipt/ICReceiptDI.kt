/*
 * Declares what the receipt feature needs: a context and a web view header provider.
 */
package com.instacart.client.receipt

import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.network.ICWebViewHeaderProvider

interface ICReceiptDI {
    interface Dependencies : WithContext {
        fun webViewHeadersProvider(): ICWebViewHeaderProvider
    }
}
