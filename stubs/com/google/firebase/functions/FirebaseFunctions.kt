// Stand-in for Firebase Cloud Functions: there is no backend here. "registerFcmToken" records the
// token it is given (in memory) and answers with it; every other callable fails as unavailable,
// which the callers handle as a failed call.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseFunctions private constructor() {

    val registeredTokens: MutableList<Any?> = mutableListOf()

    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(this, name)

    internal fun answer(name: String, data: Any?): Task<HttpsCallableResult> = when (name) {
        "registerFcmToken" -> {
            val token = (data as? Map<*, *>)?.get("token")
            registeredTokens += token
            Tasks.forResult(HttpsCallableResult(mapOf("registered" to token)))
        }
        else -> Tasks.forException(FirebaseFunctionsException("$name: no backend in this build"))
    }

    companion object {
        internal val instance = FirebaseFunctions()
    }
}

class HttpsCallableReference internal constructor(private val functions: FirebaseFunctions, private val name: String) {
    fun call(data: Any?): Task<HttpsCallableResult> = functions.answer(name, data)
}

class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException(message: String) : Exception(message)

val Firebase.functions: FirebaseFunctions get() = FirebaseFunctions.instance
