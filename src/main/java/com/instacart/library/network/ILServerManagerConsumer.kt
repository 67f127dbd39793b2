package com.instacart.library.network

import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.containeritem.modules.items.core.ICItemCollectionRenderModel
import com.instacart.client.receipt.rate.selfservice.ICIssueOptionView
import com.instacart.client.routes.ICOrderStatusIsV4UseCase

import io.reactivex.rxjava3.functions.Consumer

class ILServerManagerConsumer (
    private val manager: ILServerManager
) : Consumer<ILNetworkRequest<*>> {
    override fun accept(request: ILNetworkRequest<*>) {
        // The upstream filter means the response passed here is not null.
        manager.responseRelay.accept(request.response)
    }
}

class ItemCarouselPrefetchConsumer(private val model: ICItemCarouselRenderModel) : Consumer<ICItemCollectionRenderModel> {
    override fun accept(collection: ICItemCollectionRenderModel) {
        // Copies the collection's prefetch value onto the render model each time one arrives.
        model.prefetchCallback = collection.prefetch
    }
}

internal class ICIssueFeedbackConsumer(private val optionView: ICIssueOptionView) : Consumer<ICIssueFeedback> {
    override fun accept(feedback: ICIssueFeedback) {
        optionView.resetViews(feedback)
    }
}

class ICOrderStatusIsV4UseCaseIsV4Consumer(private val useCase: ICOrderStatusIsV4UseCase) : Consumer<Boolean> {
    override fun accept(isV4: Boolean) {
        // Each emitted value overwrites the flag on the use case.
        useCase.isV4 = isV4
    }
}
