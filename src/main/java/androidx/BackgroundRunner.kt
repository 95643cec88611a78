/*
 * Each call starts a new thread, and the task's result is dropped.
 */
package androidx

import kotlin.concurrent.thread

/** Runs a task on a background thread. */
object BackgroundRunner {
    @JvmStatic
    fun run(task: () -> Any?) {
        thread { task() }
    }
}
