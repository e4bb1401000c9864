package app.recycler;

/**
 * Simple tap listener; its callbacks decide whether an event is consumed.
 */
public abstract class SimpleTapListener<T extends Object> implements GestureTouchListener.TapCallback<T> {
}
