package tech.zalnonex.oca.internal.utils

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import okhttp3.ResponseBody

object FileUtils {

    /**
     * Turns a picked Uri into a path of a readable file. file:// Uris give their path; document and
     * content Uris give the path the provider reports. When the provider reports none, the content
     * is copied into the app's cache directory and that copy's path is returned. Null when the Uri
     * is null or cannot be read.
     */
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null

        if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        var path: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            path = getDocumentPath(context, uri)
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            path = getDataColumn(context, uri, null, null)
        }
        if (path != null && File(path).canRead()) {
            return path
        }
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            return copyToCache(context, uri)
        }
        return path
    }

    private fun getDocumentPath(context: Context, uri: Uri): String? {
        val docId = DocumentsContract.getDocumentId(uri)
        when (uri.authority) {
            "com.android.externalstorage.documents" -> {
                // "primary:Download/a.pdf" is a path on the primary shared storage.
                val split = docId.split(":")
                if ("primary".equals(split[0], ignoreCase = true) && split.size > 1) {
                    @Suppress("DEPRECATION")
                    return File(Environment.getExternalStorageDirectory(), split[1]).path
                }
            }
            "com.android.providers.downloads.documents" -> {
                if (docId.startsWith("raw:")) {
                    return docId.removePrefix("raw:")
                }
                val id = docId.toLongOrNull() ?: return null
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), id
                )
                return getDataColumn(context, contentUri, null, null)
            }
            "com.android.providers.media.documents" -> {
                val split = docId.split(":")
                val contentUri = when (split[0]) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Files.getContentUri("external")
                }
                if (split.size < 2) return null
                return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            }
        }
        return null
    }

    @Suppress("DEPRECATION")
    private fun getDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0) return cursor.getString(index)
            }
        } catch (e: Exception) {
            // Providers without a _data column throw here; the caller then copies the content.
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun getDisplayName(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) return cursor.getString(index)
            }
        } catch (e: Exception) {
            return null
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        // Only the last path segment of the name is used, so it cannot leave the cache folder.
        val name = (getDisplayName(context, uri) ?: uri.lastPathSegment ?: "file")
            .substringAfterLast('/')
            .ifEmpty { "file" }
        val dir = File(context.cacheDir, "picked")
        dir.mkdirs()
        val target = File(dir, name)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream ->
                FileOutputStream(target).use { out -> stream.copyTo(out) }
            }
            target.path
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * Intent that opens file in an app that can show it, with the MIME type taken from the file's
     * extension, or any type when the extension is unknown. The file goes out as a content Uri of
     * the app's FileProvider, with a read grant for the app that opens it.
     */
    fun getViewIntent(context: Context, file: File): Intent {
        val extension = file.extension.lowercase(Locale.ROOT)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file), mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent
    }

    /**
     * Writes the whole body into file, creating its folder when needed. Returns file, or null when
     * writing failed (a partly written file is removed).
     */
    fun writeResponseBodyToDisk(body: ResponseBody, file: File): File? {
        return try {
            file.parentFile?.mkdirs()
            body.byteStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
            null
        }
    }
}
