package com.instacart.client.core.recycler

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewInstance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ICSimpleDelegatingAdapterTest {

  @Test fun rowsAreCreatedAndBoundByTheDelegateRegisteredForTheirType() {
    val context = RuntimeEnvironment.getApplication()
    val texts = ICAdapterDelegate.builder(String::class.java).build { args ->
      val view = TextView(args.context)
      ICViewInstance(view) { model -> view.text = model }
    }
    val numbers = ICAdapterDelegate.builder(Int::class.javaObjectType).build { args ->
      val view = TextView(args.context)
      ICViewInstance(view) { model -> view.text = "#$model" }
    }
    val adapter = ICSimpleDelegatingAdapter.build(texts, numbers)
    val list = RecyclerView(context).apply {
      layoutManager = LinearLayoutManager(context)
      this.adapter = adapter
    }
    FrameLayout(context).addView(list, 400, 2000)

    adapter.applyChanges(listOf("a", 2, "b"))
    list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 400, 2000)

    assertEquals(listOf("a", "#2", "b"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
  }
}
