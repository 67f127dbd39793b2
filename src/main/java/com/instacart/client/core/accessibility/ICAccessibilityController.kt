/*
 * Routes accessibility requests to a view that speaks them. handle subscribes once to a relay fed
 * by focus, forget and message, splits events by tag, announces messages through the stored talk
 * view and keeps at most one stubborn focus attempt per tag. Events sent before handle subscribes,
 * or while spoken feedback is off, are lost. A message with immediate set skips the relay.
 */
package com.instacart.client.core.accessibility

import android.view.View
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.logging.ICLog
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class ICAccessibilityController(private val accessibilityManager: ICAccessibilityManager) {
  private val otherEventRelay = PublishRelay.create<Event>()
  /**
   * Only used to log a warning; it never blocks events.
   */
  private var handlingEvents: Boolean = false
  private var talkView: View? = null

  fun handle(talkView: View): Disposable {
    this.talkView = talkView
    this.handlingEvents = true
    // Disposing the result ends all per-tag work. Spoken feedback is checked for each event, so
    // toggling it needs no resubscribe.
    return otherEventRelay
      .filter { accessibilityManager.isSpokenFeedbackEnabled() }
      .groupBy { event -> event.tag }
      .flatMap({ events ->
        // per tag: messages are announced, a newer focus or terminate event replaces the running focus attempt
        val messages = events
          .ofType(Event.Message::class.java)
          .doOnNext { announceMessage(it) }
        val focusAttempts = events
          .filter(FocusOrTerminateFilter)
          .switchMap { event ->
            if (event is Event.Focus) {
              // Each Focus gets its own relay starting at true, so the function runs at once and
              // later stops itself by pushing false.
              val relay = BehaviorRelay.createDefault(true)
              relay.switchMap(StubbornFocusStreamFunction(this, event, event, relay))
            } else {
              // Terminate emits nothing, so switchMap only cancels the tag's running attempt.
              Observable.empty<Any>()
            }
          }
        // With Int.MAX_VALUE concurrency on the flatMap, every tag group stays subscribed at once,
        // so no tag waits on another.
        Observable.merge(messages, focusAttempts)
      }, false, Int.MAX_VALUE)
      .subscribe()
  }

  fun hasAccessibilityFocusedChild(view: View): Boolean {
    // findAccessibilityFocus covers the view itself and its descendants.
    return view.findAccessibilityFocus() != null
  }

  /**
   * Set accessibility focus on a visible view either on query, retries, or visibility or focusable state changes.
   */
  fun focus(tag: String, view: View, log: String = "") {
    view.isFocusable()
    val event = Event.Focus(tag = tag, view = view, log = log)
    if (!handlingEvents) {
      ICLog.d("ICAccessibilityController.handle wasn't called!")
    }
    // A PublishRelay with no subscriber drops the event.
    otherEventRelay.accept(event)
  }

  /**
   * Force no accessibility focus set on a view. If there was a previous accessibility focus, it's cancelled.
   */
  fun forget(tag: String) {
    val event = Event.Terminate(tag = tag)
    if (!handlingEvents) {
      ICLog.d("ICAccessibilityController.handle wasn't called!")
    }
    otherEventRelay.accept(event)
  }

  /**
   * Speaks [message] when low vision is enabled
   */
  fun message(tag: String, message: CharSequence?, immediate: Boolean) {
    val event = Event.Message(tag = tag, messageFactory = { message })
    if (immediate) {
      // Skips the spoken-feedback check and the tag grouping.
      announceMessage(event)
    } else {
      if (!handlingEvents) {
        ICLog.d("ICAccessibilityController.handle wasn't called!")
      }
      otherEventRelay.accept(event)
    }
  }

  private fun announceMessage(message: Event.Message) {
    val talkView = talkView
    if (talkView == null) {
      ICLog.d("dropped $message")
      return
    }
    val msg = message.messageFactory()
    // Null or blank text is skipped silently.
    if (!msg.isNullOrBlank()) {
      talkView.announceForAccessibility(msg)
    }
  }

  sealed class Event(val tag: String) {

    class Focus(tag: String, val view: View, val log: String) : Event(tag)
    class Terminate(tag: String) : Event(tag)
    class Message(tag: String, val messageFactory: () -> CharSequence?) : Event(tag) {
      override fun toString(): String {
        // This calls the factory, so logging a message evaluates its text.
        return "Message(tag='$tag', messageFactory=${messageFactory()}"
      }
    }
  }

  fun toSink(sinkTag: String): ICAccessibilitySink {
    return ICAccessibilitySink(controller = this, tag = sinkTag)
  }
}
