package app.ui.model;

import kotlin.reflect.jvm.internal.impl.incremental.components.Position;

/**
 * Exposes a file path and a position; what either holds is left to implementers.
 */
public interface LocationInfo {
    String getFilePath();
    /**
     * Position is the type from kotlin.reflect.jvm.internal.impl.incremental.components.
     */
    Position getPosition();
}
