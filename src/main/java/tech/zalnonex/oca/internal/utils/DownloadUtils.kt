/*
 * Builds a DownloadManager request for a media URL and enqueues it, saving the file into the
 * public Downloads directory with a notification shown on completion.
 */
package tech.zalnonex.oca.internal.utils

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment

class DownloadUtils {

    fun downloadFile(
        mediaUrl: String?,
        fileName: String?,
        manager: DownloadManager,
        accessToken: String
    ) {
        val request = DownloadManager.Request(Uri.parse(mediaUrl.toString()))

        var wrappedFileName = fileName
        // With no file name given, the name becomes the URL minus the fixed documents prefix; a
        // URL lacking that prefix is used whole, and a null URL leaves the name null.
        if (wrappedFileName == null) wrappedFileName = mediaUrl?.removePrefix("https://server.example/media/users/documents/")

        request.apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            setTitle(wrappedFileName)
            setDescription("The $wrappedFileName is downloading...")
            allowScanningByMediaScanner()
            setVisibleInDownloadsUi(true)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The token is sent as the raw Authorization header value, so any scheme prefix must
            // already be part of it.
            addRequestHeader("Authorization", accessToken)
            allowScanningByMediaScanner()
            setMimeType("*/*")
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, wrappedFileName)
        }
        manager.enqueue(request)
    }
}
