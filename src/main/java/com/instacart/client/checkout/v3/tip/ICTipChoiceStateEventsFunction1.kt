/*
 * Maps an input either through the tip reducer's up-navigation handler or, for the accessibility
 * controller, turns one group of accessibility events into a merged stream of focus handling and
 * debounced messages; the constructor's class id decides which.
 */
package com.instacart.client.checkout.v3.tip

import com.instacart.client.api.store.ICRequestStoreImplFunction0
import com.instacart.client.browse.ICCartTriggeredActionManagerFunction0
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilityControllerFunction4
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observables.GroupedObservable
import java.util.concurrent.TimeUnit

/**
 * Shared mapping function; [classId] selects which behaviour applies to [target].
 */
class ICTipChoiceStateEventsFunction1 private constructor(
  val classId: Int,
  val target: Any,
) : Function<Any, Any> {

  constructor(reducers: ICTipChoiceReducers) : this(0, reducers)

  constructor(controller: ICAccessibilityController) : this(1, controller)

  @Suppress("UNCHECKED_CAST")
  override fun apply(o: Any): Any {
    return when (classId) {
      0 -> (target as ICTipChoiceReducers).onUpNav(o)
      else -> {
        val controller = target as ICAccessibilityController
        // share lets both filtered branches below use one subscription to the group instead of
        // subscribing to it twice.
        val events = (o as GroupedObservable<*, ICAccessibilityController.Event>).share()
        // Each matching event restarts the class id 1 mapping of ICTipChoiceStateEventsFunction0,
        // which drops the previous inner stream.
        val focusEvents = events.filter(ICAccessibilityControllerFunction4.INSTANCE)
          .switchMap(ICTipChoiceStateEventsFunction0(controller) as Function<Any, Observable<Any>>)
        // Messages are debounced and announced on the main thread.
        val messages = events.filter(ICCartTriggeredActionManagerFunction0.ACCESSIBILITY_INSTANCE)
          .debounce(1L, TimeUnit.SECONDS)
          .ofType(ICAccessibilityController.Event.Message::class.java)
          .observeOn(AndroidSchedulers.mainThread())
        // Debounce runs before the type filter, so for three events 0.5 seconds apart only the
        // last is emitted, one second after it arrives, and only if it is a Message.
        Observable.merge(
          focusEvents,
          messages.doOnNext(ICRequestStoreImplFunction0(controller))
            .cast(ICAccessibilityController.Event::class.java)
        )
      }
    }
  }
}
