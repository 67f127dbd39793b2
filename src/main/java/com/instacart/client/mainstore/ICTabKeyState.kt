/*
 * Pairs a tab contract key with the factory that builds its page view, plus its render model.
 */
package com.instacart.client.mainstore

import android.view.ViewGroup
import com.instacart.client.mainstore.pager.ICTabContract
import com.instacart.client.mainstore.pager.ICTabPageInstance

data class ICTabKeyState(
    val key: ICTabContract,
    val viewFactory: (ViewGroup) -> ICTabPageInstance<*>,
    val renderModel: Any
)
