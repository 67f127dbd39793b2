/*
 * Declares what the promo-code dialog feature needs injected, which is API access via WithApi.
 */
package com.instacart.client.express.promocodedialog

import com.instacart.client.api.di.WithApi

interface ICExpressPromoCodeDialogDI {
    interface Dependencies : WithApi
}
