package app.recycler;

/**
 * 簡單的點擊監聽實作，可透過回呼決定是否攔截事件。
 */
public abstract class SimpleTapListener<T extends Object> implements GestureTouchListener.TapCallback<T> {
}
