/*
 * JSON keys under which MediaJson writes and reads every field of a TransferMedia; toJson and
 * fromJson each use all eighteen. Each constant's value equals its own name, so these exact
 * strings appear as keys in the serialized text.
 */
package app.media2;

/**
 * Changing a constant's string changes the JSON format: text written with the old key fails
 * fromJson's has() check for that field, which then keeps its default.
 */
public final class MediaDefaults {
    public static final String JSON_BOOKMARK = "JSON_BOOKMARK";
    public static final String JSON_COPY_STATUS = "JSON_COPY_STATUS";
    public static final String JSON_DATE_ADDED = "JSON_DATE_ADDED";
    public static final String JSON_DESTINATION_PATH = "JSON_DESTINATION_PATH";
    public static final String JSON_FILE_NAME = "JSON_FILE_NAME";
    public static final String JSON_FILE_SIZE = "JSON_FILE_SIZE";
    public static final String JSON_GROUP_ID = "JSON_GROUP_ID";
    public static final String JSON_ID = "JSON_ID";
    public static final String JSON_IS_DIRECTORY = "JSON_IS_DIRECTORY";
    public static final String JSON_IS_GROUP = "JSON_IS_GROUP";
    public static final String JSON_ITEM_COUNT = "JSON_ITEM_COUNT";
    public static final String JSON_LAST_PROGRESS = "JSON_LAST_PROGRESS";
    public static final String JSON_NEW_PROGRESS = "JSON_NEW_PROGRESS";
    public static final String JSON_SONG_TABLE_DATA = "JSON_SONG_TABLE_DATA";
    public static final String JSON_SOURCE_PATH = "JSON_SOURCE_PATH";
    public static final String JSON_TYPE = "JSON_TYPE";
    public static final String JSON_TYPE_NAME = "JSON_TYPE_NAME";
    public static final String JSON_WAS_INTERRUPTED = "JSON_WAS_INTERRUPTED";
}
