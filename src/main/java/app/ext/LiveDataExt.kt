/*
 * Merges two LiveData sources into one that emits block's result whenever either source changes,
 * but only once both hold non-null values.
 */
package app.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * LiveDataをLiveDataと合成.
 *
 * @param other 合成するLiveData
 * @param block 合成処理
 */
fun <T1, T2, R> LiveData<T1>.zipLiveData(other: LiveData<T2>, block: (T1, T2) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    // Seeded with the current values, so the first update from one source can pair with a value
    // the other already holds.
    var source1: T1? = value
    var source2: T2? = other.value

    result.addSource(this) { t1->
        source1 = t1
        // If this emits 1 while other is still null, nothing is emitted. When other then emits 2,
        // the result gets block(1, 2).
        source1?.let { a1 ->
            source2?.let { a2 ->
                result.value = block(a1, a2)
            }
        }
    }
    result.addSource(other) { t2->
        source2 = t2
        source1?.let { a1 ->
            source2?.let { a2 ->
                result.value = block(a1, a2)
            }
        }
    }
    return result
}
