/*
 * Sealed base for tab contracts; ICTabPageRenderView compares their class and type.
 */
package com.instacart.client.mainstore.pager

import com.instacart.client.mainstore.ICMainStoreTab

sealed class ICTabContract {
    abstract val type: ICMainStoreTab.Type
}
