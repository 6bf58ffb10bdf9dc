package app.client

import config.ClientConfig
import http.UnsafeHeaderRules
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.UnsafeHeaderException
import io.ktor.util.AttributeKey
import reflect.types.TypeInfo
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Creates the [CoroutineContext] for a call executed by [engine].
 * The call's job is a child of [parent] and is cancelled when the caller's job starts cancelling.
 */
@OptIn(InternalCoroutinesApi::class)
public suspend fun CallContext(engine: ClientEngine, parent: Job): CoroutineContext {
    val callJob = Job(parent)
    val callContext = engine.coroutineContext + callJob + callContextKey

    // Without a caller job there is nothing to link, so the call follows only parent.
    val callerJob = coroutineContext[Job] ?: return callContext
    // onCancelling fires as soon as the caller starts cancelling, not after it completes.
    val parentCancellation = callerJob.invokeOnCompletion(onCancelling = true) { cause ->
        if (cause != null) callJob.cancel()
    }
    // Dispose the handler once the call finishes so the caller job stops holding it.
    callJob.invokeOnCompletion {
        parentCancellation.dispose()
    }

    return callContext
}

/**
 * Throws [UnsafeHeaderException] if the request contains any unsafe header.
 */
public fun installHeaders(request: HttpRequestBuilder) {
    checkUnsafeHeaders(request)
}

private fun checkUnsafeHeaders(request: HttpRequestBuilder) {
    // Every unsafe name is collected so the exception lists all of them at once.
    val headers = request.headers.names().filter { it in UnsafeHeaderRules.unsafeHeaders() }
    if (headers.isNotEmpty()) throw UnsafeHeaderException(headers.toString())
}


private val callContextKey = CoroutineName("call-context")

/**
 * Attribute key holding the [ClientConfig] of the client the call belongs to.
 */
public val ClientConfigKey: AttributeKey<ClientConfig<*>> =
    AttributeKey(
        "client-config",
        TypeInfo(
            ClientConfig::class,
            try {
                typeOf<ClientConfig<*>>()
            } catch (_: Throwable) {
                null
            }
        )
    )
