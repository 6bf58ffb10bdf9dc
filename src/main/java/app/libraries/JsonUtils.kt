/*
 * Adds mapping helpers over org.json arrays and objects that each return an empty list for a null
 * receiver. It also adds an AboutLibraries builder extension that loads JSON from a raw resource
 * and returns the same builder even when loading fails.
 */
package app.libraries

import android.content.Context
import android.util.Log
import com.mikepenz.aboutlibraries.Libs
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps results in array order and drops nulls, so three objects with block returning null for the
 * second give a two-element list; a non-object element makes getJSONObject throw.
 */
fun <T> JSONArray?.mapJsonObjects(block: (JSONObject) -> T?): List<T> {
    if (this == null) return emptyList()
    val result = mutableListOf<T>()
    for (i in 0 until this.length()) {
        block(this.getJSONObject(i))?.let { result.add(it) }
    }
    return result
}

/**
 * Follows the order of keys(); every value must itself be an object or getJSONObject throws.
 */
fun <T> JSONObject?.mapJsonObjectEntries(block: (JSONObject, String) -> T): List<T> {
    if (this == null) return emptyList()
    val result = mutableListOf<T>()
    val keys = this.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = this.getJSONObject(key)
        result.add(block(value, key))
    }
    return result
}

/**
 * Unlike mapJsonObjects, this adds every block result without filtering.
 */
fun <T> JSONArray?.mapJsonStrings(block: (String) -> T): List<T> {
    if (this == null) return emptyList()
    val result = mutableListOf<T>()
    for (i in 0 until this.length()) {
        val json = this.getString(i)
        result.add(block(json))
    }
    return result
}

/**
 * Any Throwable while reading, such as a missing resource, is only logged, so the caller's builder
 * chain continues.
 */
fun Libs.Builder.loadLibrariesFromRaw(ctx: Context, rawResId: Int): Libs.Builder {
    return try {
        val json = ctx.resources.openRawResource(rawResId)
            .bufferedReader().use { reader ->
                reader.readText()
            }
        withJson(json)
        this
    } catch (e: Throwable) {
        Log.e("AboutLibraries", "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. ")
        println("Could not retrieve libraries")
        this
    }
}
