package base

import com.simplemobiletools.commons.activities.BaseSimpleActivity

/**
 * Base of the app's main activity; the file browser casts it to BaseSimpleActivity.
 */
open class BaseActivity : BaseSimpleActivity() {

    /** The request code PermissionHelper asks for the app's permissions with. */
    fun permissionRequestCode() = 11110
}
