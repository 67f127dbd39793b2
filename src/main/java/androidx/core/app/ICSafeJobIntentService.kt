/*
 * Subclasses JobIntentService so dequeueWork returns null instead of throwing SecurityException.
 */
package androidx.core.app

abstract class ICSafeJobIntentService : JobIntentService() {
  @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
  override fun dequeueWork(): GenericWorkItem? {
    return try {
      return super.dequeueWork()
    } catch (e: SecurityException) {
      null
    }
  }
}
