package app.ui.model;

/**
 * The two scope kinds accepted by the recording call in c_2.
 */
public enum ScopeKind {
    PACKAGE, CLASSIFIER
}
