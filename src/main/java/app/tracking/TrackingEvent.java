package app.tracking;

/** An analytics event; its lower-cased name is the name sent. */
public interface TrackingEvent {
}
