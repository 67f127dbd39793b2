package com.instacart.client.account

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap
import androidx.compose.ui.node.RootForTest
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The account screens draw in views or in Compose: their visible texts (a TextView's, or a Compose
 * node's text and editable text), and a click on the one showing a text, for the job tests.
 */
object AccountScreens {
  /** Opens the account menu by its route and taps its row showing [row], as a user reaches each account screen. */
  fun openFromMenu(app: SignedInApp, row: String) {
    val root = { app.main.window.decorView }
    app.routeTo(ICAppRoute.Account(ICAppRoute.Account.MenuItem.MENU, isGuest = false, zipCode = null))
    awaitTexts(root) { row in it }
    assertTrue(row, click(root(), row))
  }

  /**
   * Runs the main looper, its clock moving on as a device's does (Compose draws on the frame clock),
   * until [done] holds for the texts under [root] (up to [ms]); returns the last texts.
   */
  fun awaitTexts(root: () -> View?, ms: Long = 15_000, done: (List<String>) -> Boolean): List<String> {
    var shown = emptyList<String>()
    await(ms) { shown = root()?.let { texts(it) }.orEmpty(); done(shown) }
    return shown
  }

  /** Runs the main looper, its clock moving on, until [done] holds (up to [ms]); returns whether it did. */
  fun await(ms: Long = 15_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
      composeRoots.forEach { it.requestLayout() }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
      if (done()) return true
      Thread.sleep(50)
    }
    return false
  }

  /**
   * Compose windows seen so far. Compose measures what a new render invalidated in its draw pass,
   * which Robolectric does not run; a layout request has the next traversal measure it instead.
   */
  private val composeRoots = Collections.newSetFromMap(WeakHashMap<View, Boolean>())

  fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is RootForTest -> composeRoots.add(view).let { nodes(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { nodeTexts(it) } }
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }

  /** The dialog now showing, if any. */
  fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

  /**
   * Opens the main screen's navigation drawer, as a swipe from its edge does, and clicks its row
   * showing [text]; the drawer then slides shut, moved on by the draw pass (which Robolectric does
   * not run) until it is closed and hands on the row's action.
   */
  fun drawerClick(main: Activity, text: String): Boolean {
    val drawer = generateSequence(listOf(main.window.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
      .flatten().filterIsInstance<DrawerLayout>().first()
    drawer.openDrawer(GravityCompat.START, false)
    awaitTexts({ drawer }, 5_000) { text in it }
    if (!click(drawer, text)) return false
    val end = System.currentTimeMillis() + 5_000
    while (drawer.isDrawerVisible(GravityCompat.START) && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
      drawer.computeScroll()
    }
    // The drawer reads its scrim before it moves: the frames after it shuts clear the scrim, which would take the next touch.
    repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); drawer.computeScroll() }
    return !drawer.isDrawerVisible(GravityCompat.START)
  }

  /** Clicks the view or Compose node showing [text] (or its nearest clickable parent), once it shows (up to 5 s); false if none. */
  fun click(root: View, text: String): Boolean = (clickIn(root, text) || await(5_000) { clickIn(root, text) }).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

  /** Clicks [view] as a finger does: the view under it that holds the click listener (a design-system button's inner one). */
  fun press(view: View): Boolean {
    fun target(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { target(g.getChildAt(it)) } }
    return (target(view)?.let { SignedInApp.press(it) } ?: false).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
  }

  private fun clickIn(view: View, text: String): Boolean = when {
    view.visibility != View.VISIBLE -> false
    view is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { text in nodeTexts(it) }?.let { node ->
      generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }?.let { SignedInApp.press(view as View, it) }
    } ?: false
    view is TextView && view.text?.toString() == text ->
      generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable }?.let { SignedInApp.press(it) } ?: false
    view is ViewGroup -> (0 until view.childCount).any { clickIn(view.getChildAt(it), text) }
    else -> false
  }

  private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

  private fun nodeTexts(node: SemanticsNode): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text))
      .filter { it.isNotBlank() }
}
