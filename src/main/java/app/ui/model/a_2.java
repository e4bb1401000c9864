package app.ui.model;

/**
 * Exposes a text value and a position; what either holds is left to implementers.
 */
public interface a_2 {
    String a();
    e_2 getPosition();
}
