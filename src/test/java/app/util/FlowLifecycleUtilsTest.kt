/*
 * collectToList returns the first list a flow emits without waiting for the flow to complete. The
 * 5-second timeout fails the test if it waits, and an empty flow yields an empty list.
 */
package app.util

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowLifecycleUtilsTest {
    @Test
    fun collectToListTakesTheFirstListOfANeverEndingFlow() = runBlocking {
        val packages = flow { emit(listOf("monthly", "lifetime")); awaitCancellation() }
        assertEquals(listOf("monthly", "lifetime"), withTimeout(5_000) { packages.collectToList() })
        assertEquals(emptyList<String>(), emptyFlow<List<String>>().collectToList())
    }
}
