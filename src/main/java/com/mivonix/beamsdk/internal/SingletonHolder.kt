package com.mivonix.beamsdk.internal

/**
 * Companion base for a class with one instance per process: the first getInstance call creates it
 * from its argument, later calls return it whatever they pass, so they may pass null.
 */
internal open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A? = null): T = instance ?: synchronized(this) {
        instance ?: creator(requireNotNull(arg) { "The first getInstance call needs its argument" }).also { instance = it }
    }
}
