package tech.zalnonex.oca.internal.helper

import android.content.Context
import java.io.File

/**
 * Keeps JSON text in files in the app's private files directory. A null context (a fragment that
 * is not attached) means no file: nothing is read, written or deleted.
 */
object JsonToStorageSaver {

    private fun file(context: Context?, fileName: String): File? {
        if (context == null) return null
        return File(context.filesDir, fileName)
    }

    fun localFileExists(context: Context?, fileName: String): Boolean {
        return file(context, fileName)?.exists() == true
    }

    /**
     * Returns the whole file as text, or null when it cannot be read.
     */
    fun read(context: Context?, fileName: String): String? {
        val f = file(context, fileName) ?: return null
        return try {
            f.readText(Charsets.UTF_8)
        } catch (e: java.io.IOException) {
            null
        }
    }

    /**
     * Replaces the file's content with json.
     */
    fun save(context: Context?, fileName: String, json: String) {
        val f = file(context, fileName) ?: return
        try {
            f.writeText(json, Charsets.UTF_8)
        } catch (e: java.io.IOException) {
            e.printStackTrace()
        }
    }

    fun delete(context: Context?, fileName: String) {
        file(context, fileName)?.delete()
    }
}
