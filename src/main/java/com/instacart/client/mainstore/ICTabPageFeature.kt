package com.instacart.client.mainstore

import android.view.ViewGroup
import com.instacart.client.mainstore.pager.ICTabContract
import com.instacart.client.mainstore.pager.ICTabPageInstance
import io.reactivex.rxjava3.core.Observable

/**
 * A store tab's running page: the tab contract it was made for, its render model stream and the
 * factory that builds its view.
 */
class ICTabPageFeature(
    val key: ICTabContract,
    val state: Observable<*>,
    val viewFactory: (ViewGroup) -> ICTabPageInstance<*>
)
