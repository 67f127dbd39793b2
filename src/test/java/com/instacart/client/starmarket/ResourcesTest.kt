package com.instacart.client.starmarket

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.instacart.client.ui.databinding.IcItemCardRowBinding
import com.instacart.design.databinding.DsInternalEmptyStateBinding
import com.instacart.design.databinding.DsTileABinding
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resources that the code names, as the code reaches them. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
  private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.InstacartTheme)
  private val inflater = LayoutInflater.from(context)

  @Test fun rClassesOfTheFirstCommitKeepTheirIdsInTheTable() {
    assertEquals("Use existing address", context.getString(com.instacart.client.api.R.string.ic__checkout_text_use_existing_address))
    assertEquals("navigationIconType", context.resources.getResourceEntryName(com.instacart.client.android.toolbar.R.styleable.ICToolbar[0]))
    assertArrayEquals(R.styleable.RecyclerView, androidx.recyclerview.R.styleable.RecyclerView)
  }

  @Test fun formatStringsTakeTheArgumentsTheirCallersPass() {
    assertTrue(context.getString(R.string.ic__item_added_to_cart, "Milk").contains("Milk"))
    assertTrue(context.resources.getQuantityString(R.plurals.ic__core_text_items_with_strings, 3, "3 kg").contains("3 kg"))
  }

  @Test fun layoutsInflateThroughTheirBindings() {
    DsTileABinding.bind(inflater.inflate(R.layout.ds_tile_a, null))
    // a <merge> layout binds to the parent it was inflated into
    val parent = FrameLayout(context)
    inflater.inflate(R.layout.ds_internal_empty_state, parent, true)
    DsInternalEmptyStateBinding.bind(parent)
    // a RecyclerView root reads androidx.recyclerview's styleable, which the tree's R.kt holds
    assertEquals(R.id.list, IcItemCardRowBinding.inflate(inflater, parent, false).list.id)
  }
}
