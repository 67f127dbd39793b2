package com.instacart.client

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.main.ICAppRoute
import com.instacart.client.persistence.ICConfiguration
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn
import stubs.server.BackendStore
import stubs.server.CardTokenizerStandIn

/**
 * The app's own start, signed in, for the job tests: ICApplication (the start test's application)
 * pointed at the backend stand-in through its "Custom" server setting, a user signed up there and
 * their token stored as a log-in does, then the launcher activity ICMainActivity. The card
 * service's stand-in (CardTokenizerStandIn) is installed beside the backend's, as the start does.
 * Use with @Config(application = ICAppStartTest.StartApplication::class) and close() in @After.
 * [prepare] runs on the stand-in's store before the launch (orders placed, items in the cart).
 */
class SignedInApp(
  email: String = "ada@example.com",
  postalCode: String? = null,
  prepare: BackendStandIn.(BackendStore.User) -> Unit = {}
) : AutoCloseable {
  val backend = BackendStandIn()
  val app = RuntimeEnvironment.getApplication() as ICApplication
  // The card service's stand-in beside the backend's, as the start installs it.
  val baseUrl: String = backend.start().also { CardTokenizerStandIn.install(backend) }
  val token: String = backend.store.signUp(email, "password1", "Ada", postalCode)
  val user: BackendStore.User = backend.store.userByToken(token)!!
  val main: ICMainActivity

  init {
    backend.prepare(user)
    ICConfiguration(app, "configuration").apply {
      serverName = "Custom"
      preferencesWrapper.putString("custom_server", baseUrl)
      setGraphEndpointName("Custom")
      setCustomGraphEndpoint(baseUrl)
      accessToken = token
    }
    app.rebuildAppComponent()
    main = Robolectric.buildActivity(ICMainActivity::class.java,
      Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, ICMainActivity::class.java)).setup().get()
    awaitTexts({ main.window.decorView }) { "Store" in it }
  }

  /** Routes as a screen of the app does (ICMainRouter.routeTo). */
  fun routeTo(route: ICAppRoute) {
    main.router.routeTo(route)
    shadowOf(Looper.getMainLooper()).idle()
  }

  private val frame by lazy { Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888) }

  /** Runs frames (the clock moves on and the window draws, so drawers slide and delays pass) until [done] holds. */
  fun awaitFrames(ms: Long = 15_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
      main.window.decorView.draw(Canvas(frame))
      if (done()) return true
      Thread.sleep(20)
    }
    return false
  }

  override fun close() {
    ICAppStartTest.StartApplication.awaitAppThreads()
    backend.close()
  }

  companion object {
    /** Runs the main looper until [done] holds for the visible texts under [root] (up to [ms]). */
    fun awaitTexts(root: () -> View?, ms: Long = 15_000, done: (List<String>) -> Boolean): List<String> {
      var shown = emptyList<String>()
      val end = System.currentTimeMillis() + ms
      while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        shown = root()?.let { texts(it) }.orEmpty()
        if (done(shown)) return shown
        Thread.sleep(100)
      }
      return shown
    }

    /** Runs the main looper until [done] holds (up to [ms]); returns whether it did. */
    fun await(ms: Long = 15_000, done: () -> Boolean): Boolean {
      val end = System.currentTimeMillis() + ms
      while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(100)
      }
      return false
    }

    fun shown(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The visible texts under [view], in layout order. */
    fun texts(view: View): List<String> = when {
      view.visibility != View.VISIBLE -> emptyList()
      view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
      view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
      else -> emptyList()
    }

    /** The first list under [view] (itself included), or null. */
    fun list(view: View): RecyclerView? = view as? RecyclerView
      ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }

    /** The first text field under [view] (itself included), or null. */
    fun edit(view: View): EditText? = view as? EditText
      ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }

    /** The first visible view showing [text], or null. */
    fun findText(root: View, text: String): View? = when {
      root.visibility != View.VISIBLE -> null
      root is TextView && root.text?.toString() == text -> root
      root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
      else -> null
    }

    /** Clicks the view showing [text] (or its nearest clickable parent) as a finger does ([press]); false if there is none. */
    fun click(root: View, text: String): Boolean {
      var v: View? = findText(root, text) ?: return false
      while (v != null && !v.isClickable) v = v.parent as? View
      return v?.let { press(it) } ?: false
    }

    /** Presses [view] as a finger does: it fails unless the view is shown, enabled and of some size. */
    fun press(view: View): Boolean {
      check(view.isShown) { "pressed a view that is not shown: $view" }
      check(view.isEnabled) { "pressed a disabled view: $view" }
      check(view.width > 0 && view.height > 0) { "pressed a view of 0 px: $view (${view.width}x${view.height})" }
      return view.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    }
  }
}
