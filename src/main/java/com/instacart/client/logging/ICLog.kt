/*
 * Sends leveled log calls to a pluggable sink. Each d/i/w/e overload maps to an android.util.Log
 * priority and passes its message and throwable, either of which may be null, to the logging
 * callback.
 */
package com.instacart.client.logging

import android.util.Log
import kotlin.jvm.JvmStatic

object ICLog {

  var isDebugLoggingEnabled: Boolean = false

  /**
   * Receives the tag passed to tag(String); while it is null, tags are dropped.
   */
  @set:JvmName("setTag")
  var tag: ((String) -> Unit)? = null

  /**
   * Returns the object itself so a tag can chain into a log call, as in ICLog.tag("x").d("msg").
   */
  @JvmStatic
  fun tag(tag: String): ICLog {
    this.tag?.invoke(tag)
    return this
  }

  @set:JvmName("setLogging")
  var logging: ((priority: Int, message: String?, t: Throwable?) -> Unit)? = null

  @JvmStatic
  fun d(message: String?) {
    log(Log.DEBUG, message, null)
  }

  @JvmStatic
  fun i(message: String?) {
    log(Log.INFO, message, null)
  }

  @JvmStatic
  fun w(message: String?) {
    log(Log.WARN, message, null)
  }

  @JvmStatic
  fun e(message: String?) {
    log(Log.ERROR, message, null)
  }

  @JvmStatic
  fun e(t: Throwable?, message: String?) {
    log(Log.ERROR, message, t)
  }

  @JvmStatic
  fun w(t: Throwable?, message: String?) {
    log(Log.WARN, message, t)
  }

  @JvmStatic
  fun i(t: Throwable?, message: String?) {
    log(Log.INFO, message, t)
  }

  @JvmStatic
  fun d(t: Throwable?) {
    log(Log.DEBUG, null, t)
  }

  @JvmStatic
  fun e(t: Throwable?) {
    log(Log.ERROR, null, t)
  }

  @JvmStatic
  fun i(t: Throwable?) {
    log(Log.INFO, null, t)
  }

  @JvmStatic
  fun w(t: Throwable?) {
    log(Log.WARN, null, t)
  }

  /**
   * Every overload ends here; the null-safe invoke makes logging a no-op until a sink is set.
   */
  fun log(priority: Int, message: String?, t: Throwable?) {
    logging?.invoke(priority, message, t)
  }
}
