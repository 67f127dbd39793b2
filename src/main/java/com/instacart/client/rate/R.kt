/*
 * Groups small static helpers in nested objects. One holds a constant int array. Others give a
 * null-tolerant `or` for dialog render models and a null-to-empty default for UCTFormula output.
 * One has a cached main-thread check. The rest turn an IFormula into an RxJava Observable. Each
 * Kotlin extension has a static twin taking explicit arguments so Java can call it.
 */
package com.instacart.client.rate

import android.os.Handler
import android.os.Looper
import com.instacart.formula.IFormula
import com.instacart.formula.delegates.UCTFormula
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxJavaRuntime
import io.reactivex.rxjava3.core.Observable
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
      return (this ?: ICDialogRenderModel.None).or(other ?: ICDialogRenderModel.None)
    }

    /**
     * JvmName is required: otherwise this and the extension above compile to the same static JVM
     * signature.
     */
    @JvmStatic
    @JvmName("orBoth")
    fun or(first: ICDialogRenderModel<*>?, second: ICDialogRenderModel<*>?): ICDialogRenderModel<*> = first.or(second)
  }

  object dimen {
    @JvmStatic
    fun <C : Any> UCTFormula.Output<C>?.orEmpty(): UCTFormula.Output<C> {
      return this ?: UCTFormula.Output()
    }

    @JvmStatic
    @JvmName("orEmptyOf")
    fun <C : Any> orEmpty(output: UCTFormula.Output<C>?): UCTFormula.Output<C> = output.orEmpty()
  }

  object layout {
    /**
     * Filled in lazily by isMainThread; not volatile, but every writer stores the same main looper
     * thread.
     */
    @JvmField
    var mainThread: Thread? = null

    @JvmStatic
    fun isMainThread(): Boolean {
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
    fun <Input : Any, Output : Any> IFormula<Input, Output>.toObservable(
        observable: Observable<Input>
    ): Observable<Output> {
      return RxJavaRuntime.start(observable, this)
          .distinctUntilChanged()
    }

    @JvmStatic
    fun <Output : Any> IFormula<Unit, Output>.toObservable() = toObservable(Unit)

    @JvmStatic
    fun <Input : Any, Output : Any> IFormula<Input, Output>.toObservable(input: Input): Observable<Output> = toObservable(ObservableJust(input))

    /**
     * The JvmName values on these twins avoid JVM signature clashes with the extension forms
     * above.
     */
    @JvmStatic
    @JvmName("toObservableOf")
    fun <Input : Any, Output : Any> toObservable(formula: IFormula<Input, Output>, input: Observable<Input>): Observable<Output> =
        formula.toObservable(input)

    @JvmStatic
    @JvmName("toObservableOfInput")
    fun <Input : Any, Output : Any> toObservable(formula: IFormula<Input, Output>, input: Input): Observable<Output> =
        formula.toObservable(input)

    @JvmStatic
    @JvmName("toObservableOfUnit")
    fun <Output : Any> toObservable(formula: IFormula<Unit, Output>): Observable<Output> = formula.toObservable()

    @Volatile
    @JvmField
    var mainThreadHandler: Handler? = null
  }
}
