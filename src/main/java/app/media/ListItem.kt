package app.media

import app.files.FileEntry

/**
 * The fields are passed to FileEntry at construction; later changes to them are not passed on.
 */
data class ListItem(
        var mPath: String = "",
        var mName: String = "",
        var mIsDirectory: Boolean = false,
        var mChildren: Int = 0,
        var mSize: Long = 0,
        var mModified: Long = 0,
        var isSectionTitle: Boolean = false
) : FileEntry(mPath, mName, mIsDirectory, mChildren, mSize, mModified)
