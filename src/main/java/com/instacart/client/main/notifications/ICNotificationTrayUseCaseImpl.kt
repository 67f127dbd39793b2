/*
 * Supplies notification tray render models as an RxJava Observable by running the tray formula
 * with input taken from the main router.
 */
package com.instacart.client.main.notifications

import com.instacart.client.browse.notification.ICNotificationTrayFormula
import com.instacart.client.main.ICMainRouter
import com.instacart.client.toasts.ICNotificationTrayRenderModel
import com.instacart.client.toasts.ICNotificationTrayUseCase
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

class ICNotificationTrayUseCaseImpl(
    private val trayFormula: ICNotificationTrayFormula,
    private val mainRouter: ICMainRouter
) : ICNotificationTrayUseCase {

    override fun notifications(): Observable<ICNotificationTrayRenderModel> {
        // The input carries the router's action router and a bound reference to its
        // handleNotificationAction, so actions raised in the tray go back through this same main
        // router.
        return trayFormula.toObservable(
            ICNotificationTrayFormula.Input(
                mainRouter.actionRouter,
                mainRouter::handleNotificationAction
            )
        )
    }
}
