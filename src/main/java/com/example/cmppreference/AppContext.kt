/*
 * Stores one weakly held Context for the preference helpers to read.
 */
package com.example.cmppreference

import android.content.Context
import java.lang.ref.WeakReference

object AppContext {
    private var value :WeakReference<Context>? = null
    /**
     * Throws if set was never called or the Context was collected.
     */
    internal fun get() = value?.get() ?: throw  RuntimeException("Context Error")
    fun set(context :Context){
        value = WeakReference(context)
    }
}
