/*
 * Groups an API server and a server manager as fields visible only inside this module.
 */
package com.instacart.client.promocode

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.library.network.ILServerManager

class ICRedeemPromoCodeRepo(
    internal val instacartApiServer: ICInstacartApiServer,
    internal val serverManager: ILServerManager
)
