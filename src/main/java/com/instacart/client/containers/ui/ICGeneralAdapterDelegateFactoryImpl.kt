package com.instacart.client.containers.ui

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICLoadingIndicatorAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.ui.delegates.ICBottomShadowAdapterDelegate
import com.instacart.client.ui.delegates.ICTopShadowAdapterDelegate

class ICGeneralAdapterDelegateFactoryImpl : ICGeneralAdapterDelegateFactory {
    override fun createDelegates(): List<ICAdapterDelegate<*, *>> = listOf(
        ICLoadingIndicatorAdapterDelegate(),
        ICSpaceAdapterDelegate(),
        ICDividerAdapterDelegate(),
        ICTextDelegate(),
        ICTopShadowAdapterDelegate(),
        ICBottomShadowAdapterDelegate()
    )
}
