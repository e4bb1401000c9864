/*
 * Helpers for ListItem: one checks a path against the extension list from FileUtils, and the other
 * builds a ListItem from a JSON string. The parser copies only the keys it finds, logs any parse
 * failure, and still returns an item.
 */
package app.media;

import kotlin.text.StringsKt;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import utils.FileUtils;

public final class FileItemJsonKt {
    /**
     * True on the first extension that StringsKt.endsWith (ignoring case) matches against the path; false when the extension
     * list is empty.
     */
    public static final boolean hasSupportedExtension(@NotNull ListItem listItem) {
        boolean anyMatch = false;
        String[] extensions = FileUtils.getFileExtensions();
        // With case ignored, a path ending "Song.MP3" matches an "mp3" entry, if the list holds
        // one.
        for (String extension : extensions) {
            if (StringsKt.endsWith(listItem.getPath(), extension, true)) {
                anyMatch = true;
                break;
            }
        }
        return anyMatch;
    }

    /**
     * Each key is optional, so '{"mPath":"/m/a.mp3"}' yields an item with that path and every
     * other field at the ListItem default. A bad JSON string or a wrongly typed value never throws
     * out of this method.
     */
    @NotNull
    public static final ListItem toFileItem(@NotNull String json) {
        ListItem fileItem = new ListItem();

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("mPath")) {
                fileItem.setMPath(jsonObject.getString("mPath"));
            }
            if (jsonObject.has("mName")) {
                fileItem.setMName(jsonObject.getString("mName"));
            }
            if (jsonObject.has("mIsDirectory")) {
                fileItem.setMIsDirectory(jsonObject.getBoolean("mIsDirectory"));
            }
            if (jsonObject.has("mChildren")) {
                fileItem.setMChildren(jsonObject.getInt("mChildren"));
            }
            if (jsonObject.has("mSize")) {
                fileItem.setMSize(jsonObject.getLong("mSize"));
            }
            if (jsonObject.has("mModified")) {
                fileItem.setMModified(jsonObject.getLong("mModified"));
            }
            if (jsonObject.has("isSectionTitle")) {
                fileItem.setSectionTitle(jsonObject.getBoolean("isSectionTitle"));
            }
        } catch (Exception e) {
            Logger.error("toObject: " + e);
        }

        // The result is a second ListItem built from the temporary item's seven fields, in
        // constructor order.
        return new ListItem(fileItem.getMPath(), fileItem.getMName(), fileItem.getMIsDirectory(), fileItem.getMChildren(), fileItem.getMSize(), fileItem.getMModified(), fileItem.isSectionTitle());
    }
}
