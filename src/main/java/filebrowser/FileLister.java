/*
 * Turns java.io.File entries into list models and path lists for a file browser. listDirectory
 * reads one directory, sorts it and converts each entry with toFileEntry. It filters the entries
 * by the all-files preference and then hands the path and list to the callback. listSupportedPaths
 * collects absolute paths of supported files, either the siblings of a given file or, recursively,
 * everything below a directory. A null context empties listDirectory's result and the sibling case
 * of listSupportedPaths.
 */
package filebrowser;

import android.content.Context;

import utils.FileUtils;

import com.simplemobiletools.commons.models.FileDirItem;

import app.media.ListItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import prefs.Prefs;

public final class FileLister {
    private final Context context;

    public FileLister(Context context) {
        this.context = context;
    }

    /**
     * The mask carries one bit per omitted argument. When bit 2 is set the caller left out
     * getProperFileSize, so it falls back to false and directory sizes are not summed.
     */
    public static FileDirItem toFileInfo$default(FileLister fileLister, File file, boolean getProperFileSize, int mask, Object obj) {
        // Example: a mask of 2 passes false even if true was supplied.
        if ((mask & 2) != 0) {
            getProperFileSize = false;
        }
        return fileLister.toFileInfo(file, getProperFileSize);
    }

    /**
     * Works in two modes. For a supported /music/a.mp3 it returns every supported file in /music,
     * a.mp3 included, sorted and without descending. For /music itself it walks all subdirectories
     * depth-first, in unsorted listFiles order.
     */
    public final ArrayList<String> listSupportedPaths(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        ArrayList<String> filenames = new ArrayList<>();
        if (FileUtils.isSupportedFile(file)) {
            // A supported file lists the supported files beside it in its parent directory
            String dirName = file.getParent();
            if (dirName != null) {
                File dir = new File(dirName);
                File[] siblings = dir.listFiles();
                if ((context != null) && (siblings != null) && (siblings.length != 0)) {
                    // Sorting uses File's natural path order, which makes the sibling list stable.
                    // listFiles returns null for a path it cannot list, so the checks above must
                    // run first.
                    Arrays.sort(siblings);
                    Intrinsics.checkNotNullExpressionValue(siblings, "listFiles");
                    final int length = siblings.length;
                    for (int i = 0; i < length; i++) {
                        File sibling = siblings[i];
                        Intrinsics.checkNotNullExpressionValue(sibling, "file");
                        if (FileUtils.isSupportedFile(sibling)) {
                            filenames.add(sibling.getAbsolutePath());
                        }
                    }
                }
            }
        } else {
            File[] children = file.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read. An
            // unsupported plain file therefore yields an empty list.
            if (children == null) {
                return filenames;
            }
            final int childCount = children.length;
            for (int j = 0; j < childCount; j++) {
                File child = children[j];
                if (child.isDirectory()) {
                    Intrinsics.checkNotNullExpressionValue(child, "it");
                    // The recursion has no depth limit. Each subdirectory's paths are appended in
                    // place, so at every level the order follows listFiles.
                    filenames.addAll(listSupportedPaths(child));
                } else {
                    Intrinsics.checkNotNullExpressionValue(child, "it");
                    if (FileUtils.isSupportedFile(child)) {
                        filenames.add(child.getAbsolutePath());
                    }
                }
            }
        }
        return filenames;
    }

    /**
     * A directory's size is summed only when getProperFileSize is true and is 0 otherwise; a file
     * reports its length. The item count here comes from countItems, while toFileInfo uses
     * countFiles.
     */
    public final ListItem toFileEntry(File file, boolean getProperFileSize) {
        Intrinsics.checkNotNullParameter(file, "file");
        String curPath = file.getAbsolutePath();
        String curName = file.getName();
        boolean isDirectory = file.isDirectory();
        int fileCount = isDirectory ? FileUtils.countItems(file, false) : 0;
        long size = isDirectory ? getProperFileSize ? FileUtils.calculateSize(file, false) : 0L : file.length();
        Intrinsics.checkNotNullExpressionValue(curPath, "curPath");
        Intrinsics.checkNotNullExpressionValue(curName, "curName");
        return new ListItem(curPath, curName, isDirectory, fileCount, size, file.lastModified(), false);
    }

    /**
     * Mirrors toFileEntry but returns the commons FileDirItem, which has no trailing flag.
     * toFileInfo$default reaches this with getProperFileSize false unless a value is supplied.
     */
    public final FileDirItem toFileInfo(File file, boolean getProperFileSize) {
        Intrinsics.checkNotNullParameter(file, "file");
        String curPath = file.getAbsolutePath();
        String curName = file.getName();
        boolean isDirectory = file.isDirectory();
        int fileCount = isDirectory ? FileUtils.countFiles(file, false) : 0;
        long size = isDirectory ? getProperFileSize ? FileUtils.calculateSize(file, false) : 0L : file.length();
        Intrinsics.checkNotNullExpressionValue(curPath, "curPath");
        Intrinsics.checkNotNullExpressionValue(curName, "curName");
        return new FileDirItem(curPath, curName, isDirectory, fileCount, size, file.lastModified());
    }

    /**
     * Invokes the callback synchronously, exactly once, with the given path and a list that may be
     * empty. The list is empty for a missing, unreadable or empty directory, or when the context
     * is null.
     */
    public final void listDirectory(final String path, Function2<? super String, ? super ArrayList<ListItem>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        File files[] = new File(path).listFiles();
        ArrayList<ListItem> fileList = new ArrayList<>();
        if ((context != null) && (files != null) && (files.length != 0)) {
            Arrays.sort(files);
            Intrinsics.checkNotNullExpressionValue(files, "files");
            final int length = files.length;
            for (int n = 0; n < length; n++) {
                File file = files[n];
                Intrinsics.checkNotNullExpressionValue(file, "file");
                // Entries are built with getProperFileSize false, so every directory here reports
                // size 0 and no recursive size walk runs.
                ListItem fileInfo = toFileEntry(file, false);
                if (fileInfo == null) {
                    continue;
                }
                // The preference is read again for every entry. It defaults to true, so when no
                // value is stored every entry is listed.
                boolean showAllFiles = Prefs.getBoolean("PREFS_SETTINGS_ALL_FILES", true);
                if (showAllFiles) {
                    fileList.add(fileInfo);
                } else {
                    // With the preference off, directories are always kept and plain files are
                    // kept only if they are supported.
                    if (file.isDirectory() || FileUtils.isSupportedFile(file)) {
                        fileList.add(fileInfo);
                    }
                }
            }
            // Returning here stops the callback from being invoked a second time by the line
            // below.
            callback.invoke(path, fileList);
            return;
        }
        callback.invoke(path, fileList);
    }
}
