/*
 * Pairs skip link data with the callback that its button runs when clicked.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICSkipLinkData

class ICSkipLinkRenderModel(
    val moduleData: ICSkipLinkData,
    val onSelect: () -> Unit
)
