package com.instacart.client.rate

import android.os.Handler
import android.os.Looper
import com.instacart.formula.IFormula
import com.instacart.formula.delegates.UCTFormula
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.`RxJavaRuntime$$ExternalSyntheticLambda0`
import io.perfmark.Tag
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

object R {
  object styleable {
    @JvmField
    val ILDumbListView = intArrayOf(0x7f04017d, 0x7f04017e,
        0x7f040180, 0x7f040182, 0x7f0402a3,
        0x7f0402b0)
  }

  object drawable {
    @JvmStatic
    infix fun ICDialogRenderModel<*>?.or(other: ICDialogRenderModel<*>?): ICDialogRenderModel<*> {
      // A null on either side counts as ICDialogRenderModel.None before combining, so the result
      // is never null.
      return (this ?: ICDialogRenderModel.None).or(other ?: ICDialogRenderModel.None)
    }
  }

  object dimen {
    @JvmStatic
    fun <C> UCTFormula.Output<C>?.orEmpty(): UCTFormula.Output<C> {
      // Null maps to a freshly built Output, so callers always get a non-null value.
      return this ?: UCTFormula.Output()
    }
  }

  object layout {
    @JvmField
    var mainThread: Thread? = null

    @JvmStatic
    fun isMainThread(): Boolean {
      // The main thread is looked up once from the main Looper and cached; later calls compare by
      // identity against the cached thread.
      val lastMainThread = this.mainThread
      return if (lastMainThread == null) {
        val lastMainThread = Looper.getMainLooper().thread
        this.mainThread = lastMainThread
        Thread.currentThread() === lastMainThread
      } else {
        Thread.currentThread() === lastMainThread
      }
    }

    @JvmStatic
    fun <Input, Output> IFormula<Input, Output>.toObservable(
        observable: Observable<Input>
    ): Observable<Output> {
      // distinctUntilChanged drops an output equal to the previous one, so subscribers only see
      // changes.
      return ObservableCreate<Output>(`RxJavaRuntime$$ExternalSyntheticLambda0`(Tag(), this, observable))
          .distinctUntilChanged()
    }

    @JvmStatic
    fun <Output> IFormula<Unit, Output>.toObservable() = toObservable(Unit)

    /**
     * Wraps a single fixed input in a one-item observable.
     */
    @JvmStatic
    fun <Input : Any, Output> IFormula<Input, Output>.toObservable(input: Input): Observable<Output> = toObservable(ObservableJust(input))

    @Volatile
    @JvmField
    var mainThreadHandler: Handler? = null
  }
}
