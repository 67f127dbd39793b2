/*
 * Delivers one event to every holder in the set that has not been released. First it records the
 * event flag in the holder's flag builder, unless the flag is C.INDEX_UNSET, and marks the holder
 * as needing an iteration-finished event.
 */
package com.instacart.design.view

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.ListenerSet
import java.util.concurrent.CopyOnWriteArraySet

internal class ListenerSetEventRunnable<T>(
    private val set: CopyOnWriteArraySet<ListenerSet.ListenerHolder<T>>,
    private val eventFlag: Int,
    private val event: ListenerSet.Event<T>
) : Runnable {
  override fun run() {
    // CopyOnWriteArraySet iterates a snapshot, so holders added or removed during delivery do not
    // affect this loop.
    for (holder in set) {
      if (!holder.released) {
        if (eventFlag != C.INDEX_UNSET) {
          // Throws if the holder's flags were already built.
          Assertions.checkState(!holder.flagsBuilder.buildCalled)
          holder.flagsBuilder.flags!!.append(eventFlag, true)
        }
        holder.needsIterationFinishedEvent = true
        event.invoke(holder.listener)
      }
    }
  }
}
