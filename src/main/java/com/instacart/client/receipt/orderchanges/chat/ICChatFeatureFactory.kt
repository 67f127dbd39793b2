package com.instacart.client.receipt.orderchanges.chat

import com.instacart.client.receipt.orderchanges.ICOrderChangesStream
import com.instacart.client.receipt.orderchanges.di.ICChatDI
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance
import com.instacart.formula.rxjava3.toObservable

/**
 * The chat with the shopper of a delivery, closed through the host's chat router.
 */
class ICChatFeatureFactory : FeatureFactory<ICChatDI.Dependencies, ICChatKey> {
    override fun initialize(dependencies: ICChatDI.Dependencies, key: ICChatKey): Feature<*> {
        val router = dependencies.chatRouterFactory().createRouter(key)
        val formula = ICChatFormula(
            orderChangesStream = ICOrderChangesStream(dependencies.apiServer()),
            resources = dependencies.resourcesLocator()
        )
        return Feature(
            state = formula.toObservable(
                ICChatFormula.Input(
                    deliveryId = key.deliveryId,
                    isSandboxMode = key.isSandboxMode,
                    onClose = router.onClose
                )
            ),
            viewFactory = ViewFactory()
        )
    }

    internal class ViewFactory : LayoutViewFactory<ICChatRenderModel>(R.layout.ic__chat_screen) {
        override fun ViewInstance.create(): FeatureView<ICChatRenderModel> = featureView(ICChatScreen(view))
    }
}
