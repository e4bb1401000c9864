package app.ui.model;

/**
 * The two scope kinds accepted by the recording call in LookupTracker.
 */
public enum ScopeKind {
    PACKAGE, CLASSIFIER
}
