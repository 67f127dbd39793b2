package com.instacart.library

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ILActivityCounterTest {
  private val counter = ILActivityCounter()
  private val first = Robolectric.buildActivity(Activity::class.java).get()
  private val second = Robolectric.buildActivity(Activity::class.java).get()

  @Test fun firstStartAndLastStopAreReportedOncePerForegroundSpell() {
    val events = mutableListOf<String>()
    counter.firstActivityStartedListeners.add(object : ILActivityCounter.ICFirstActivityStartedListener {
      override fun onFirstActivityStarted(activity: Activity) { events += "start" }
    })
    counter.addLastActivityStoppedListener(object : ILActivityCounter.ICLastActivityStoppedListener {
      override fun onLastActivityStopped(activity: Activity) { events += "stop" }
    })

    counter.onActivityStarted(first)
    counter.onActivityStarted(second)
    counter.onActivityStopped(first)
    assertEquals(listOf("start"), events)

    counter.onActivityStopped(second)
    counter.onActivityStarted(first)
    assertEquals(listOf("start", "stop", "start"), events)
  }

  @Test fun firstCreatedIsReportedOnlyForTheFirstActivity() {
    var created = 0
    counter.firstActivityCreatedListeners.add(object : ILActivityCounter.ICFirstActivityCreatedListener {
      override fun onFirstActivityCreated(activity: Activity) { created++ }
    })
    counter.onActivityCreated(first, null)
    counter.onActivityCreated(second, null)
    assertEquals(1, created)
  }
}
