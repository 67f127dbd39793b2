/*
 * Only holds a reference to an API server; it declares no methods.
 */
package com.instacart.client.checkout.v2

import com.instacart.client.api.ICInstacartApiServer

class ICAlcoholTermsService(
    val v2Server: ICInstacartApiServer
)
