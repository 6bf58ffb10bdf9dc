/*
 * Two observer modes, Normal and PreferFirstObserver, with no behavior attached here.
 */
package app.livedata;

public enum ObserverMode {
    Normal,
    PreferFirstObserver
}
