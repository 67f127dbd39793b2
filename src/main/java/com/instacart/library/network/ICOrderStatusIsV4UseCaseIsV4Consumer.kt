package com.instacart.library.network

import com.instacart.client.routes.ICOrderStatusIsV4UseCase
import io.reactivex.rxjava3.functions.Consumer

class ICOrderStatusIsV4UseCaseIsV4Consumer(private val useCase: ICOrderStatusIsV4UseCase) : Consumer<Boolean> {
    override fun accept(isV4: Boolean) {
        // Each emitted value overwrites the flag on the use case.
        useCase.isV4 = isV4
    }
}
