package app.media2;

/**
 * Posted once the permissions are granted; the file browser then opens the internal storage root.
 */
public final class PermissionsGrantedEvent {
}
