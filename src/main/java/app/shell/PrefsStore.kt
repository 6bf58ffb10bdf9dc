/*
 * Wraps a private SharedPreferences file as a base class for typed stores, addressing every value
 * by a prefix and name joined into one key. Reads return the given default when the key is absent;
 * writes commit synchronously and return whether the commit succeeded. observeBoolean and
 * observeLong turn a key into a Flow that emits the current value and re-reads it after each
 * change to that key, keeping a change listener registered only while the flow is collected.
 */
package app.shell

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class PrefsStore(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Emits the stored Boolean now and after each change of the key.
     */
    fun observeBoolean(prefix: String, name: String, value: Boolean): Flow<Boolean> {
        // The key is built before the flow, so an empty prefix or name throws at call time rather
        // than on collection.
        val key = makeKey(prefix, name)
        return observeKey(key) { getBoolean(prefix, name, value) }
    }

    fun getBoolean(prefix: String, name: String, value: Boolean): Boolean =
        prefs.getBoolean(makeKey(prefix, name), value)

    fun getInt(prefix: String, name: String, value: Int): Int =
        prefs.getInt(makeKey(prefix, name), value)

    fun getLong(prefix: String, name: String, value: Long): Long =
        prefs.getLong(makeKey(prefix, name), value)

    fun getString(prefix: String, name: String, value: String?): String? =
        prefs.getString(makeKey(prefix, name), value)

    fun observeLong(prefix: String, name: String, value: Long): Flow<Long> {
        val key = makeKey(prefix, name)
        return observeKey(key) { getLong(prefix, name, value) }
    }

    fun putBoolean2(prefix: String, name: String, value: Boolean): Boolean =
        edit2().putBoolean(makeKey(prefix, name), value).commit()

    fun putInt2(prefix: String, name: String, value: Int): Boolean =
        edit2().putInt(makeKey(prefix, name), value).commit()

    fun putLong2(prefix: String, name: String, value: Long): Boolean =
        edit2().putLong(makeKey(prefix, name), value).commit()

    fun putString2(prefix: String, name: String, value: String?): Boolean {
        // A null or empty string is not written and false is returned, so any existing value stays
        // as it was.
        if (TextUtils.isEmpty(value)) {
            return false
        }
        return edit2().putString(makeKey(prefix, name), value).commit()
    }

    // Emits the current value, then again each time the key changes, until collection stops
    private fun <T> observeKey(key: String, read: () -> T) : Flow<T> = callbackFlow {
        trySend(read())
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) trySend(read())
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering when the collector cancels or closes keeps the listener from outliving the
        // flow.
        awaitClose {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    private fun edit2(): SharedPreferences.Editor {
        return prefs.edit()
    }

    private fun makeKey(prefix: String?, name: String?): String {
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(name)) {
            throw IllegalArgumentException("Invalid prefix and/or name for making Prefs key,")
        }
        // For example prefix "user" and name "theme" give the key "user_theme".
        return "${prefix}_$name"
    }
}
