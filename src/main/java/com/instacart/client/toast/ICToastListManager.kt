package com.instacart.client.toast

import com.instacart.client.api.toast.ICToastNotification
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.logging.ICLog
import com.jakewharton.rxrelay3.BehaviorRelay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * - Holds the latest list of toast notifications
 * - Ensures duplicate requests are not sent concurrently
 */
class ICToastListManager(
    private val repo: ICToastNotificationRepo
) {
  /**
   * NOT_SET is -1, so any non-negative timestamp counts as newer than both markers.
   */
  private var syncingTimestamp: Milliseconds = NOT_SET
  var lastUpdatedTimestamp: Milliseconds = NOT_SET
    private set
  private val toastRelay = BehaviorRelay.createDefault<List<ICToastNotification>>(emptyList())
  private var inProgressRequest: Disposable? = null

  /**
   * Emits the latest list of notifications after each successful sync.
   */
  val latestNotificationStream: Observable<List<ICToastNotification>> = toastRelay

  fun sync(
      timestamp: Milliseconds
  ) {
    ICLog.d("sync: $timestamp")
    // The branch order matters: completed syncs are checked before in-flight ones, so a timestamp
    // equal to the last success is always dropped.
    when {
      // If there's a more recent successful request, don't sync
      timestamp <= lastUpdatedTimestamp -> {
        ICLog.d("sync: outdated timestamp, last timestamp was ${lastUpdatedTimestamp}")
      }

      // If there's an in-progress request for the same or newer timestamp, ignore
      syncingTimestamp >= timestamp -> {
        ICLog.d("sync: already in progress")
      }

      // Send new/more recent request
      else -> {
        ICLog.d("sync: dispatching request")
        // Always true here, since the branch before it already rejected syncingTimestamp >=
        // timestamp.
        if (syncingTimestamp < timestamp) {
          // Disposing the older request means its callbacks never run and its result is discarded.
          inProgressRequest?.dispose()
          // Track the newest request
          syncingTimestamp = timestamp
          val request = repo
              .fetchAll()
              .subscribe(
                  { response ->
                    val notifications: List<ICToastNotification> = response.notifications

                    when {
                      // Guards against a success for a timestamp that another sync has already
                      // finished, for example 5 arriving after 7.
                      lastUpdatedTimestamp >= timestamp -> {
                        ICLog.d("sync: outdated successful request, last: $lastUpdatedTimestamp, this: $timestamp")
                      }

                      else -> {
                        ICLog.d("sync: successful -> $timestamp")
                        lastUpdatedTimestamp = timestamp
                        toastRelay.accept(notifications)
                      }
                    }

                    // Clearing state after success or error lets the next sync with a timestamp
                    // above lastUpdatedTimestamp dispatch.
                    syncingTimestamp = NOT_SET
                    inProgressRequest?.dispose()
                    inProgressRequest = null
                  },
                  {
                    syncingTimestamp = NOT_SET
                    inProgressRequest?.dispose()
                    inProgressRequest = null
                  }
              )
          // Assigned after subscribe; if the Single completes synchronously, the callbacks run
          // first and this holds a finished request.
          inProgressRequest = request
        }
      }
    }
  }

  companion object {
    // Used to indicate a client-side lack of a timestamp
    val NOT_SET: Milliseconds = Milliseconds(-1)
  }
}
