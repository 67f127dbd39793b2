package com.instacart.client.auth

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.SignedInApp
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.auth.core.delegate.ICBottomDrawer
import com.instacart.client.auth.core.delegate.ICFooterDelegate
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The signed-out screen shows the modules of the server's fixed layouts (kept out of the grid by
 * ICAuthFormulaContainerGridStrategy) in their own lists: here the footer of "bottom_fixed".
 */
@RunWith(RobolectricTestRunner::class)
class ICAuthScreenTest {

  @Test(timeout = 20000)
  fun theBottomFixedFooterShowsItsButtonsAndReportsATap() {
    val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    val root = LayoutInflater.from(context).inflate(R.layout.ic__auth_screen, null) as ViewGroup
    val screen = ICAuthScreen(root)
    val taps = mutableListOf<String>()
    val footer = ICFooterDelegate.RenderModel(
      rightButton = ICFooterDelegate.RenderModel.Button("Sign up", { taps += "sign up" }, "show_auth_drawer"),
      leftButton = ICFooterDelegate.RenderModel.Button("Log in", { taps += "log in" }, "show_log_in_drawer"),
      formattedText = ICFormattedText.EMPTY,
      onFormattedTextAction = {}
    )

    screen.render(
      ICAuthRenderModel(
        containerRenderModel = ICContainerGridRenderModel(
          Type.Content(ICContainerGridContent(rows = emptyList(), analyticsEvents = mapOf("bottom_fixed" to listOf(footer))))
        ),
        bottomDrawer = ICBottomDrawer.EMPTY,
        hasValidKeyboardAccessoryInput = false,
        loadingState = Type.Content(Unit),
        onBackCallback = {},
        dialogRenderModel = ICDialogRenderModel.None
      )
    )
    Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(root)
    shadowOf(Looper.getMainLooper()).idle()

    val footerList = root.findViewById<RecyclerView>(R.id.ic__auth_bottom_fixed_list)
    assertEquals(1, footerList.adapter!!.itemCount)
    assertEquals(0, root.findViewById<RecyclerView>(R.id.ic__auth_list).adapter!!.itemCount)
    val left = footerList.findViewById<Button>(R.id.ic__auth_footer_left_button)
    assertEquals("Log in", left.text.toString())
    SignedInApp.press(left)
    SignedInApp.press(footerList.findViewById<Button>(R.id.ic__auth_footer_right_button))
    assertEquals(listOf("log in", "sign up"), taps)
    assertEquals(View.GONE, root.findViewById<View>(R.id.ic__auth_loading).visibility)
  }
}
