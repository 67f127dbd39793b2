package com.instacart.client

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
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
  /** Signs in a guest (no email, no password; the stand-in's guest sign-up) instead of a user of [email]. */
  guest: Boolean = false,
  prepare: BackendStandIn.(BackendStore.User) -> Unit = {}
) : AutoCloseable {
  val backend = BackendStandIn()
  val app = RuntimeEnvironment.getApplication() as ICApplication
  // The card service's stand-in beside the backend's, as the start installs it.
  val baseUrl: String = backend.start().also { CardTokenizerStandIn.install(backend) }
  val token: String = if (guest) backend.store.signUpGuest(backend.store.guestForm()) else backend.store.signUp(email, "password1", "Ada", postalCode)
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

    /** Clicks the view showing [text] (or its nearest clickable parent) as a finger does ([press]), once it shows (up to 5 s); false if there is none. */
    fun click(root: View, text: String): Boolean {
      if (findText(root, text) == null) await(5_000) { findText(root, text) != null }
      var v: View? = findText(root, text) ?: return false
      while (v != null && !v.isClickable) v = v.parent as? View
      return v?.let { press(it) } ?: false
    }

    /**
     * Presses [view] as a finger does: a down and an up sent to its window's root at the middle of
     * the part of the view that shows on the window. It fails unless the view is shown, enabled, on
     * the window and the view that takes the touch is it or inside it.
     */
    fun press(view: View): Boolean {
      check(view.isShown) { "pressed a view that is not shown: $view" }
      check(view.isEnabled) { "pressed a disabled view: $view" }
      val shown = Rect()
      check(view.getGlobalVisibleRect(shown) && !shown.isEmpty) { "pressed a view that is not on the window: $view (${view.width}x${view.height})" }
      val taker = touch(view.rootView, shown.exactCenterX(), shown.exactCenterY())
      check(generateSequence(taker) { it.parent as? View }.any { it === view }) { "the touch at the middle of $view $shown went to $taker" }
      return true
    }

    /**
     * Presses the row [row] of [list] as a finger does: a list takes its rows' touches itself, so
     * the touch at the row's middle must go to the list; the list runs the row's click once the
     * pressed state has shown (the clock moves on).
     */
    fun pressRow(list: AdapterView<*>, row: View): Boolean {
      check(row.isShown && row.parent === list) { "pressed a row that is not shown in its list: $row" }
      val shown = Rect()
      check(row.getGlobalVisibleRect(shown) && !shown.isEmpty) { "pressed a row that is not on the window: $row" }
      val taker = touch(list.rootView, shown.exactCenterX(), shown.exactCenterY())
      check(generateSequence(taker) { it.parent as? View }.any { it === list }) { "the touch at the middle of $row $shown went to $taker" }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
      return true
    }

    /** Presses the Compose node [node] of [composeView] as a finger does, at the middle of its part on the window. */
    fun press(composeView: View, node: SemanticsNode): Boolean {
      check(composeView.isShown) { "pressed a Compose view that is not shown: $composeView" }
      val at = IntArray(2).also { composeView.getLocationInWindow(it) }
      val window = Rect().also { composeView.getGlobalVisibleRect(it) }
      val bounds = node.boundsInWindow.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
      check(bounds.intersect(window)) { "pressed a Compose node that is not on the window: ${node.config}" }
      val rootAt = IntArray(2).also { composeView.rootView.getLocationInWindow(it) }
      val taker = touch(composeView.rootView, bounds.exactCenterX() - rootAt[0], bounds.exactCenterY() - rootAt[1])
      check(generateSequence(taker) { it.parent as? View }.any { it === composeView }) { "the touch at the middle of ${node.config} went to $taker (Compose view at ${at.toList()})" }
      return true
    }

    /** Sends a down and an up at ([x], [y]) to [root]; returns the view that took the down (the end of the touch targets' chain). */
    private fun touch(root: View, x: Float, y: Float): View {
      val time = SystemClock.uptimeMillis()
      val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
      root.dispatchTouchEvent(down)
      var taker = root
      while (true) taker = (taker as? ViewGroup)?.let { touchTarget(it) } ?: break
      root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
      shadowOf(Looper.getMainLooper()).idle()
      return taker
    }

    private val firstTouchTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }

    private fun touchTarget(group: ViewGroup): View? = firstTouchTarget.get(group)?.let { target ->
      target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View?
    }

    /** Scrolls the lists and scroll views around [view] until it is whole on the window, as a finger drags them. */
    fun reveal(view: View) {
      view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
      shadowOf(Looper.getMainLooper()).idle()
    }
  }
}
