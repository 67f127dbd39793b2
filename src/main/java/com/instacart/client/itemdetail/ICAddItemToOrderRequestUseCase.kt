/*
 * Holds the API server; it defines no behaviour of its own.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.ICInstacartApiServer

class ICAddItemToOrderRequestUseCase(
    val apiServer: ICInstacartApiServer
)
