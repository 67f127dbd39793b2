/*
 * Checks whether a throwable's class, or any superclass, has one fixed canonical name, matching by
 * name instead of by type.
 */
package com.instacart.client.base

object ExceptionUtils {
  fun isProcessCanceledException(e: Throwable): Boolean {
    var c: Class<*>? = e.javaClass;
    do {
      if (c?.canonicalName.equals("com.intellij.openapi.progress.ProcessCanceledException")) return true
      c = c?.superclass;
    } while (c != null);
    return false;
  }
}
