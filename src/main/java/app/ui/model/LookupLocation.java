package app.ui.model;

/**
 * Single accessor returning a LocationInfo.
 */
public interface LookupLocation {
    /**
     * No nullability is declared, so a null result is not excluded.
     */
    LocationInfo getLocation();
}
