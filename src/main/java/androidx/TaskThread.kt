/*
 * The Handler is made on the first post() from the thread's looper, so start() must run before
 * that call.
 */
package androidx

import android.os.Handler
import android.os.HandlerThread

/** A worker thread that runs the tasks handed to post() in order. */
class TaskThread(name: String) : HandlerThread(name) {
    private val handler by lazy { Handler(looper) }

    fun post(task: Runnable) {
        handler.post(task)
    }
}
