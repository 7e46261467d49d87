package tech.zalnonex.oca.internal.utils

import android.content.Context
import android.net.Uri

object FileUtil {

    /**
     * Path of a readable file for uri; the same lookup as FileUtils.getPath.
     */
    fun getPath(uri: Uri, context: Context): String? {
        return FileUtils.getPath(context, uri)
    }
}
