/*
 * Turns a per-login Firestore listener into typed streams of background-action events. start()
 * maps each logged-in configuration to the user's background-actions document and listens to that
 * document's changes. It passes each snapshot through SnapshotToActionEventMapper and pushes the
 * results into one shared relay. The three public stream methods filter that relay by action
 * class. Because the relay is a PublishRelay, subscribers only see events emitted after they
 * subscribe, and nothing flows until start() is called.
 */
package com.instacart.client.loggedin.background

import com.instacart.client.backgroundactions.ICBackgroundAction
import com.instacart.client.backgroundactions.ICBackgroundActionEvent
import com.instacart.client.backgroundactions.ICBackgroundActionUseCase
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.firebase.ICLoggedInFirestoreService
import com.instacart.client.firestore.ICFirestoreConfig
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.reflect.KClass

class ICBackgroundActionUseCaseImpl(
  val deserializer: ICBackgroundActionDeserializer,
  val userBundleManager: ICUserBundleManager,
  val firestoreService: ICLoggedInFirestoreService,
) : ICBackgroundActionUseCase, WithLifecycle {

  /**
   * Hot, shared hub: start() writes to it, output() reads it, and no earlier event is replayed.
   */
  val backgroundActionEvents: PublishRelay<ICBackgroundActionEvent<*>> = PublishRelay.create()

  override fun showToastEvents(): Observable<ICBackgroundActionEvent<ICBackgroundAction.ShowToast>> {
    return output(ICBackgroundAction.ShowToast::class)
  }

  override fun fetchNotificationsEvents(): Observable<ICBackgroundActionEvent<ICBackgroundAction.FetchNotifications>> {
    return output(ICBackgroundAction.FetchNotifications::class)
  }

  override fun updateDataDependenciesEvents(): Observable<ICBackgroundActionEvent<ICBackgroundAction.UpdateDataDependencies>> {
    return output(ICBackgroundAction.UpdateDataDependencies::class)
  }

  override fun start(): Disposable {
    // The returned Disposable owns the Firestore listener; disposing it stops every typed stream.
    return userBundleManager.loggedInAppConfigurationStream()
      .map {
        Configuration(
          bundleSerializedAt = it.bundle.serializedAtMs,
          config = ICFirestoreConfig(it.bundle.firebaseConfiguration, it.bundle.currentUser.firestoreRefs.backgroundActions)
        )
      }
      .switchMap { input ->
        firestoreService.dataChanges(input.config, input.config.documentReference)
          .flatMap(SnapshotToActionEventMapper(this@ICBackgroundActionUseCaseImpl, input))
      }
      .subscribe(backgroundActionEvents)
  }

  // Emits only the events whose action is of the requested type
  fun <T : ICBackgroundAction> output(type: KClass<T>): Observable<ICBackgroundActionEvent<T>> {
    // isInstance also matches subclasses of the requested type, so the unchecked cast only runs on
    // events it has already checked.
    return backgroundActionEvents.flatMap { event ->
      @Suppress("UNCHECKED_CAST")
      val typedEvent = if (type.java.isInstance(event.action)) event as ICBackgroundActionEvent<T> else null
      if (typedEvent != null) Observable.just(typedEvent) else Observable.empty<ICBackgroundActionEvent<T>>()
    }
  }

  /**
   * bundleSerializedAt is the cutoff the mapper uses to drop stale actions.
   */
  data class Configuration(
    val bundleSerializedAt: Milliseconds,
    val config: ICFirestoreConfig,
  )
}
