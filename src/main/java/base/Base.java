package base;

/**
 * Common base of app.wear.WearBase; it holds nothing.
 */
public class Base {
    /**
     * Public and without arguments, so subclasses can call it implicitly.
     */
    public Base() {
    }
}
