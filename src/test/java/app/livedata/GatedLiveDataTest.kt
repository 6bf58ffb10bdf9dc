/*
 * Checks that GatedLiveData delivers only values set after an observer arrives. With
 * PreferFirstObserver it instead hands a value set while nobody observed to the first observer
 * alone.
 */
package app.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GatedLiveDataTest {
    private val owner = object : LifecycleOwner {
        // Already RESUMED, so observers are active at once and a value set on the main thread
        // reaches them before the next line.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun eventSetBeforeObservingIsNotReplayedAndLaterOnesArriveOnce() {
        val events = GatedLiveData<String>()
        events.value = "old"
        val seen = mutableListOf<String>()
        // Plain LiveData would replay "old" here; this class must not.
        events.observe(owner) { seen += it }
        events.value = "new"
        assertEquals(listOf("new"), seen)
    }

    @Test
    fun preferFirstObserverGetsTheEventSetWhileNobodyObserved() {
        val events = GatedLiveData<String>(ObserverMode.PreferFirstObserver)
        events.value = "pending"
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        events.observe(owner) { first += it }
        // The second observer joins after the pending value was delivered to the first, so it gets
        // nothing.
        events.observe(owner) { second += it }
        assertEquals(listOf("pending"), first)
        assertEquals(emptyList<String>(), second)
    }
}
