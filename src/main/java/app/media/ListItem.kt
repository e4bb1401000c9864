package app.media

import com.simplemobiletools.commons.models.FileDirItem

/**
 * The fields are passed to FileDirItem at construction; later changes to them are not passed on.
 */
data class ListItem(
        var mPath: String = "",
        var mName: String = "",
        var mIsDirectory: Boolean = false,
        var mChildren: Int = 0,
        var mSize: Long = 0,
        var mModified: Long = 0,
        var isSectionTitle: Boolean = false
) : FileDirItem(mPath, mName, mIsDirectory, mChildren, mSize, mModified)
