package tech.zalnonex.oca.internal.helper

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CountDownLatch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Request body that streams a file and reports how much of it has been written, as a fraction from
 * 0 to 1. Reports are delivered on the main thread, so onProgress may set LiveData values directly,
 * and the upload goes on once each has run.
 * A new report is sent only when the fraction has grown by at least one percent, and the last one
 * is always 1.
 */
class RequestBodyWithProgress(
    private val file: File,
    private val contentType: String,
    private val onProgress: (Float) -> Unit
) : RequestBody() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun contentType(): MediaType? {
        return contentType.toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val buffer = ByteArray(BUFFER_SIZE)
        var written = 0L
        var lastReported = -1f

        FileInputStream(file).use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                written += read
                val progress = if (total > 0) (written.toFloat() / total).coerceAtMost(1f) else 1f
                if (progress - lastReported >= 0.01f || progress == 1f && lastReported < 1f) {
                    lastReported = progress
                    report(progress)
                }
                read = input.read(buffer)
            }
        }
        // An empty file writes nothing, yet it is completely sent.
        if (lastReported < 1f) {
            report(1f)
        }
    }

    /** Waits for the report to run, so that what it posts comes before the server's answer. */
    private fun report(progress: Float) {
        val delivered = CountDownLatch(1)
        mainHandler.post {
            try {
                onProgress(progress)
            } finally {
                delivered.countDown()
            }
        }
        delivered.await()
    }

    companion object {
        private const val BUFFER_SIZE = 8192
    }
}
