/*
 * Converts a TransferMedia to and from a flat JSON object keyed by MediaDefaults, and classifies
 * type strings as playlist or stream kinds. toJson writes every field in turn; fromJson starts
 * from a new TransferMedia and overwrites only the fields whose keys are present, so absent keys
 * leave the values of a fresh object. JSON errors in both directions are logged instead of thrown,
 * so a returned result may be only partly filled and the caller cannot tell from the return value
 * alone.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaJson {
    public static final String toJson(TransferMedia media) {
        // A null media fails here, before the try block, so that failure propagates to the caller
        // instead of being logged.
        Intrinsics.checkNotNullParameter(media, "<this>");
        JSONObject jsonObj = new JSONObject();
        // If any put throws, the remaining puts are skipped and the output keeps only the keys
        // added before the failure.
        try {
            // Putting a null string removes the key rather than storing JSON null, so a null field
            // is simply absent and fromJson later leaves that field at its default.
            jsonObj.put(MediaDefaults.JSON_FILE_NAME, media.getFileName());
            jsonObj.put(MediaDefaults.JSON_ID, media.getId());
            jsonObj.put(MediaDefaults.JSON_GROUP_ID, media.getGroupId());
            jsonObj.put(MediaDefaults.JSON_IS_GROUP, media.getIsGroupItem());
            jsonObj.put(MediaDefaults.JSON_DATE_ADDED, media.getDateAdded());
            jsonObj.put(MediaDefaults.JSON_TYPE, media.getType());
            jsonObj.put(MediaDefaults.JSON_ITEM_COUNT, media.getItemCount());
            jsonObj.put(MediaDefaults.JSON_TYPE_NAME, media.getTypeName());
            jsonObj.put(MediaDefaults.JSON_SOURCE_PATH, media.getSourcePath());
            jsonObj.put(MediaDefaults.JSON_DESTINATION_PATH, media.getDestinationPath());
            jsonObj.put(MediaDefaults.JSON_IS_DIRECTORY, media.getIsDirectory());
            jsonObj.put(MediaDefaults.JSON_FILE_SIZE, media.getFileSize());
            jsonObj.put(MediaDefaults.JSON_COPY_STATUS, media.getCopyStatus());
            jsonObj.put(MediaDefaults.JSON_BOOKMARK, media.getBookmark());
            jsonObj.put(MediaDefaults.JSON_WAS_INTERRUPTED, media.getWasInterrupted());
            jsonObj.put(MediaDefaults.JSON_LAST_PROGRESS, media.getLastProgress());
            jsonObj.put(MediaDefaults.JSON_NEW_PROGRESS, media.getNewProgress());
            jsonObj.put(MediaDefaults.JSON_SONG_TABLE_DATA, media.getSongTableData());
        }
        catch (JSONException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("toJson: ");
            sb.append(e);
            Logger.log(sb.toString());
        }
        // Runs after a caught error too, returning the partial object; if nothing was added, the
        // result is "{}".
        String json = jsonObj.toString();
        Intrinsics.checkNotNullExpressionValue(json, "jsonObj.toString()");
        return json;
    }
    
    public static final TransferMedia fromJson(final String json) {
        final TransferMedia transfer = new TransferMedia();
        try {
            // A null or malformed string makes this constructor throw; the catch below logs it and
            // the caller gets a TransferMedia holding only default values.
            final JSONObject jObj = new JSONObject(json);
            // Each field is guarded by has(), so a missing key is skipped rather than throwing. A
            // present key holding the wrong type still throws, and the catch then ends parsing:
            // fields read earlier stay set, later ones keep their defaults.
            if (jObj.has(MediaDefaults.JSON_FILE_NAME)) {
                final String fileName = jObj.getString(MediaDefaults.JSON_FILE_NAME);
                Intrinsics.checkNotNullExpressionValue(fileName, "jObj.getString(JSON_FILE_NAME)");
                transfer.setFileName(fileName);
            }
            if (jObj.has(MediaDefaults.JSON_ID)) {
                // Read as a long, so ids wider than an int are preserved.
                transfer.setId(jObj.getLong(MediaDefaults.JSON_ID));
            }
            if (jObj.has(MediaDefaults.JSON_GROUP_ID)) {
                transfer.setGroupId(jObj.getInt(MediaDefaults.JSON_GROUP_ID));
            }
            if (jObj.has(MediaDefaults.JSON_IS_GROUP)) {
                // The flag is read with getInt, so a JSON boolean under this key throws and
                // parsing stops at this field.
                transfer.setIsGroupItem(jObj.getInt(MediaDefaults.JSON_IS_GROUP));
            }
            if (jObj.has(MediaDefaults.JSON_DATE_ADDED)) {
                transfer.setDateAdded(jObj.getLong(MediaDefaults.JSON_DATE_ADDED));
            }
            if (jObj.has(MediaDefaults.JSON_TYPE)) {
                final String type = jObj.getString(MediaDefaults.JSON_TYPE);
                Intrinsics.checkNotNullExpressionValue(type, "jObj.getString(JSON_TYPE)");
                transfer.setType(type);
            }
            if (jObj.has(MediaDefaults.JSON_ITEM_COUNT)) {
                transfer.setItemCount(jObj.getInt(MediaDefaults.JSON_ITEM_COUNT));
            }
            if (jObj.has(MediaDefaults.JSON_TYPE_NAME)) {
                final String typeName = jObj.getString(MediaDefaults.JSON_TYPE_NAME);
                Intrinsics.checkNotNullExpressionValue(typeName, "jObj.getString(JSON_TYPE_NAME)");
                transfer.setTypeName(typeName);
            }
            if (jObj.has(MediaDefaults.JSON_SOURCE_PATH)) {
                final String sourcePath = jObj.getString(MediaDefaults.JSON_SOURCE_PATH);
                Intrinsics.checkNotNullExpressionValue(sourcePath, "jObj.getString(JSON_SOURCE_PATH)");
                transfer.setSourcePath(sourcePath);
            }
            if (jObj.has(MediaDefaults.JSON_DESTINATION_PATH)) {
                final String destinationPath = jObj.getString(MediaDefaults.JSON_DESTINATION_PATH);
                Intrinsics.checkNotNullExpressionValue(destinationPath, "jObj.getString(JSON_DESTINATION_PATH)");
                transfer.setDestinationPath(destinationPath);
            }
            if (jObj.has(MediaDefaults.JSON_IS_DIRECTORY)) {
                transfer.setIsDirectory(jObj.getInt(MediaDefaults.JSON_IS_DIRECTORY));
            }
            if (jObj.has(MediaDefaults.JSON_FILE_SIZE)) {
                // File size is read as an int, so a number outside the int range would not come
                // back intact.
                transfer.setFileSize(jObj.getInt(MediaDefaults.JSON_FILE_SIZE));
            }
            if (jObj.has(MediaDefaults.JSON_COPY_STATUS)) {
                final String copyStatus = jObj.getString(MediaDefaults.JSON_COPY_STATUS);
                Intrinsics.checkNotNullExpressionValue(copyStatus, "jObj.getString(JSON_COPY_STATUS)");
                transfer.setCopyStatus(copyStatus);
            }
            if (jObj.has(MediaDefaults.JSON_BOOKMARK)) {
                transfer.setBookmark(jObj.getInt(MediaDefaults.JSON_BOOKMARK));
            }
            if (jObj.has(MediaDefaults.JSON_WAS_INTERRUPTED)) {
                transfer.setWasInterrupted(jObj.getInt(MediaDefaults.JSON_WAS_INTERRUPTED));
            }
            if (jObj.has(MediaDefaults.JSON_LAST_PROGRESS)) {
                transfer.setLastProgress(jObj.getInt(MediaDefaults.JSON_LAST_PROGRESS));
            }
            if (jObj.has(MediaDefaults.JSON_NEW_PROGRESS)) {
                transfer.setNewProgress(jObj.getInt(MediaDefaults.JSON_NEW_PROGRESS));
            }
            if (jObj.has(MediaDefaults.JSON_SONG_TABLE_DATA)) {
                final String songTableData = jObj.getString(MediaDefaults.JSON_SONG_TABLE_DATA);
                Intrinsics.checkNotNullExpressionValue(songTableData, "jObj.getString(JSON_SONG_TABLE_DATA)");
                transfer.setSongTableData(songTableData);
            }
        }
        catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("toTransferMedia: ");
            sb.append(e);
            Logger.log(sb.toString());
        }
        return transfer;
    }
    
    public static final boolean isPlaylistType(final String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // True for both the item and the header kind. The literals equal MediaItemType constant
        // names, so renaming those constants stops this from matching; a null type throws at the
        // check above.
        return Intrinsics.areEqual(type, "ITEM_PLAYLIST_HEADER") || Intrinsics.areEqual(type, "ITEM_PLAYLIST");
    }
    
    public static final boolean isStreamType(final String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Same pattern for stream kinds: "ITEM_STREAM_HEADER" gives true, "ITEM_FILE" gives false.
        return Intrinsics.areEqual(type, "ITEM_STREAM_HEADER") || Intrinsics.areEqual(type, "ITEM_STREAM");
    }
}
