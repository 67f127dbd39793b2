/*
 * Turns Play services task completion into RxJava emissions and also acts as a logging error
 * consumer. With classId 1, a task's Boolean result goes to a single emitter, and a null result
 * becomes false. With classId 2, a task's result or failure goes to an observable emitter. With
 * classId 0, the captured function serves accept, which logs a throwable through Timber and passes
 * it on. The constructor sets classId and the captured value together, so each method works only
 * with its matching constructor.
 */
package com.mivonix.beamsdk.internal

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.instacart.client.logging.ICLog
import io.reactivex.functions.Consumer
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber

class TaskEmitterListenerOrErrorConsumer : OnCompleteListener<Any>, Consumer<Any> {
    // Selects which of the merged completion handlers runs.
    @JvmField val classId: Int
    @JvmField val captured: Any

    constructor(emitter: ObservableEmitter<*>) {
        classId = 2
        captured = emitter
    }

    constructor(emitter: SingleEmitter<*>) {
        classId = 1
        captured = emitter
    }

    constructor(function: Function1<*, *>) {
        classId = 0
        captured = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any>) {
        when (classId) {
            1 -> {
                val emitter = captured as SingleEmitter<Boolean>
                try {
                    // getResult throws when the task failed, and the catch sends that exception to
                    // onError. A successful task with a null result emits false.
                    val result = task.getResult(ApiException::class.java) as Boolean?
                    emitter.onSuccess(result ?: false)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            else -> {
                val emitter = captured as ObservableEmitter<Any>
                // On failure the emitter is errored with the task's exception.
                if (task.isSuccessful) {
                    ICLog.d("firebase auth: success")
                    emitter.onNext(task.result!!)
                } else {
                    ICLog.d("firebase auth: failure")
                    // If a failed task carries no exception, a RuntimeException with the failure
                    // message is used instead, so the stream still ends in an error.
                    emitter.onError(task.exception ?: RuntimeException("firebase auth: failure"))
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        val errorAction = captured as Function1<Any?, Any?>
        val e = value as Throwable
        Timber.e(e)
        errorAction.invoke(e)
    }
}
