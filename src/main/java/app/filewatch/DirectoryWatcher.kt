package app.filewatch

import android.os.FileObserver
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A class that registers FileObserver for a directory.
 * The purpose of this class is to avoid registering multiple FileObservers to the same path.
 */
class DirectoryWatcher private constructor(
    private val path: String,
) : FileObserver(path, MOVED_TO) {
    /**
     * CopyOnWriteArrayList lets onEvent iterate on the observer thread while register and
     * unregisterListener change the list under lock, without ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<(String?) -> Unit>()

    override fun onEvent(
        event: Int,
        fileName: String?,
    ) {
        for (listener in listeners) {
            listener(fileName)
        }
    }

    companion object {
        private val lock = Any()

        /**
         * Watches the directory specified by [fd] and notifies [listener] of the name of each file
         * moved into it. Listeners on the same path share a single FileObserver.
         */
        private fun register(
            fd: File,
            listener: (String?) -> Unit,
        ): DisposableHandle {
            // Canonical path is the map key, so different spellings of one directory share a
            // single watcher.
            val path = fd.canonicalFile.path
            synchronized(lock) {
                val watcher =
                    watchers.getOrPut(path) {
                        DirectoryWatcher(path)
                    }
                watcher.listeners += listener

                // Only the first listener starts the observer; later listeners join the one
                // already running.
                if (watcher.listeners.size == 1) {
                    watcher.startWatching()
                }
            }
            return object : DisposableHandle {
                override fun dispose() {
                    unregisterListener(path, listener)
                }
            }
        }

        private class UnregisterAction(
            private val disposable: DisposableHandle,
        ) : () -> Unit {
            override fun invoke() {
                disposable.dispose()
            }
        }

        /**
         * Watches the directory that contains the file specified by [fd] as a Flow.
         * This method does not return the contents of the file. It emits once when collected and
         * again whenever the specified file is moved into that directory; re-read the file when notified.
         */
        fun watchAsFlow(fd: File): Flow<Unit> =
            callbackFlow {
                val listener: (String?) -> Unit = { fileName ->
                    if (fileName == fd.name) {
                        // Blocks the observer thread when the channel buffer is full, rather than
                        // dropping the event.
                        trySendBlocking(Unit)
                    }
                }

                // Throws if fd has no parent directory.
                val disposable = register(fd.parentFile!!, listener)
                send(Unit)

                awaitClose(UnregisterAction(disposable))
            }

        /**
         * register and unregisterListener read and change this map under lock.
         */
        val watchers = mutableMapOf<String, DirectoryWatcher>()

        private fun unregisterListener(
            path: String,
            observer: (String?) -> Unit,
        ) {
            synchronized(lock) {
                watchers[path]?.also {
                    // Removes one occurrence, so a listener added twice needs two disposals.
                    it.listeners -= observer
                    // When the last listener leaves, the entry is dropped and the observer
                    // stopped, so the next register builds a new DirectoryWatcher.
                    if (it.listeners.isEmpty()) {
                        watchers.remove(path)
                        it.stopWatching()
                    }
                }
            }
        }
    }
}
