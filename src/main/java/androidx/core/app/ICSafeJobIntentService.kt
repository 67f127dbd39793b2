package androidx.core.app

abstract class ICSafeJobIntentService : JobIntentService() {
  /**
   * A SecurityException while dequeuing is treated as no more work.
   */
  override fun dequeueWork(): GenericWorkItem? {
    return try {
      return super.dequeueWork()
    } catch (e: SecurityException) {
      null
    }
  }
}
