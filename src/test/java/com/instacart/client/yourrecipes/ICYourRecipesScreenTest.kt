package com.instacart.client.yourrecipes

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.recipe.ui.views.ICRecipeCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Your recipes, opened from the store page's recipe box (its "View all"): the Favorites filter
 * lists the recipes the user saved at the stand-in, and un-saving one on its card reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICYourRecipesScreenTest {
  private val app = SignedInApp { user -> listOf("r3", "r1").forEach { store.setRecipeFavorite(user, it, true) } }

  @After fun stop() = app.close()

  @Test fun listsTheSavedRecipesAndUnsavesOne() {
    val root = { app.main.window.decorView }
    SignedInApp.awaitTexts(root) { "Your recipes" in it }
    val header = SignedInApp.findText(root(), "Your recipes")!!.parent as View
    assertTrue(SignedInApp.click(header, "View all"))
    val page = { app.main.supportFragmentManager.fragments.lastOrNull { it.tag.orEmpty().startsWith("ICYourRecipesKey") }?.view }
    AccountScreens.awaitTexts(page) { "Banana Bread" in it && "Favorites" in it }
    assertTrue(AccountScreens.click(page()!!, "Favorites"))
    val recipes = { texts: List<String> -> texts.filter { it in setOf("Egg Fried Rice", "Banana Bread", "Fruit Salad") } }
    val shown = AccountScreens.awaitTexts(page) { recipes(it) == listOf("Egg Fried Rice", "Banana Bread") }
    assertEquals(shown.toString(), listOf("Egg Fried Rice", "Banana Bread"), recipes(shown))

    val card = views(page()!!).filterIsInstance<ICRecipeCardView>().first { it.contentDescription.startsWith("Egg Fried Rice") }
    val toggle = { views(card.binding.favorited as View).filterIsInstance<RootForTest>().firstOrNull()
      ?.let { root -> nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }?.let { root to it } } }
    assertTrue(AccountScreens.await { toggle() != null })
    toggle()!!.let { (root, node) -> SignedInApp.press(root as View, node) }
    assertTrue(AccountScreens.await { app.user.favoriteRecipes.toList() == listOf("r1") })
  }

  private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

  private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
