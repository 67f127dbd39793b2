/*
 * Reducers and a mapper for a single-slot transient notification state: incoming notifications
 * overwrite the slot, dismissals clear it only if they name the notification still held, and
 * notificationOption wraps the held notification in a render model whose callbacks report viewing
 * and dismissal back through the given relays.
 */
package com.instacart.client.browse.notification

import arrow.core.Option
import arrow.core.toOption

import com.instacart.client.toasts.ICNotificationRenderModel
import com.instacart.client.toasts.ICTransientNotificationRenderModel
import com.jakewharton.rxrelay3.PublishRelay

internal object ICTransientNotificationUtils {
  fun notificationOption(
      notificationShownRelay: PublishRelay<ICTransientNotificationRenderModel>,
      dismissRelay: PublishRelay<Dismiss>,
      state: State
  ): Option<ICNotificationRenderModel<ICTransientNotificationRenderModel>> {
    // An empty state yields None, so nothing is rendered.
    return state.notification?.let { transientMessage ->
      ICNotificationRenderModel(
          displayRenderModel = transientMessage,
          markAsViewedAction = {
            notificationShownRelay.accept(transientMessage)
          },
          dismissAction = {
            dismissRelay.accept(Dismiss(transientMessage))
          }
      )
    }.toOption()
  }

  fun incomingNotificationReducer(incomingNotification: ICTransientNotificationRenderModel): (ICTransientNotificationUtils.State) -> ICTransientNotificationUtils.State {
    // The previous notification is replaced, not queued.
    return { state ->
      state.copy(notification = incomingNotification)
    }
  }

  data class Dismiss(val notification: ICTransientNotificationRenderModel)

  data class State(val notification: ICTransientNotificationRenderModel? = null)

  fun dismissReducer(dismiss: Dismiss): (ICTransientNotificationUtils.State) -> ICTransientNotificationUtils.State {
    return { state ->
      if (state.notification == dismiss.notification) {
        state.copy(notification = null)
      } else {
        state
      }
    }
  }
}
