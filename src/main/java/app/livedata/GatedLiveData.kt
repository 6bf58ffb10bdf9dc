package app.livedata

import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

private class GatedObserver<T>(
    val observer: Observer<in T>,
) : Observer<T> {
    /**
     * Each allowDispatch lets exactly one onChanged through, so the value LiveData replays on
     * attach is dropped.
     */
    private var dispatchPending: Boolean = false

    fun allowDispatch() {
        dispatchPending = true
    }

    override fun onChanged(value: T) {
        if (dispatchPending) {
            dispatchPending = false
            observer.onChanged(value)
        }
    }
}

/**
 * A MutableLiveData that only delivers values set after an observer was attached; the value held when a new
 * observer is attached is not emitted to it.
 *
 * There are two modes, [ObserverMode.Normal] and [ObserverMode.PreferFirstObserver], and [ObserverMode.Normal] is used
 * by default.
 *
 * In [ObserverMode.PreferFirstObserver], a value set while there are no observers is delivered to the next observer
 * attached with [observe].
 */
open class GatedLiveData<T>(
    private val config: ObserverMode = ObserverMode.Normal,
) : MutableLiveData<T>() {
    private val observers = ArraySet<GatedObserver<T>>()

    private var pendingFirst = false

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>,
    ) {
        // Identity check: an observer already registered is ignored, even with another owner.
        if (observers.find { it.observer === observer } != null) {
            return
        }

        val wrapper = GatedObserver(observer)
        // Only observe consumes the pending value; observeForever never receives it.
        if (pendingFirst) {
            pendingFirst = false
            wrapper.allowDispatch()
        }
        observers += wrapper
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        if (observers.find { it.observer === observer } != null) {
            return
        }

        val wrapper = GatedObserver(observer)
        observers += wrapper
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Accepts the wrapper, as LiveData passes it when the owner is destroyed, or the caller's
        // original observer.
        if (observer is GatedObserver<*> && observers.remove(observer)) {
            return super.removeObserver(observer)
        }
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    override fun setValue(value: T?) {
        if (config == ObserverMode.PreferFirstObserver) {
            if (observers.isEmpty()) {
                pendingFirst = true
            }
        }

        // Every current wrapper is armed before super.setValue dispatches, so each receives this
        // value once.
        for (wrapper in observers) {
            wrapper.allowDispatch()
        }

        super.setValue(value)
    }
}
