/*
 * Shows one attachment in a WebView and lets the user download it. onCreate wires views and
 * buttons, starts observing the profile LiveData, and only then reads the file extras from the
 * intent. Image extensions load straight from their URL with the access token as the Authorization
 * header. Any other file is wrapped in a document-viewer URL whose token holds the stored personal
 * id and an MD5 of the media token. When the profile arrives with a different id, that viewer URL
 * is rebuilt and reloaded.
 */
package tech.zalnonex.oca.internal.ui.selectable.attachment_detail

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import java.math.BigInteger
import java.net.URLEncoder
import java.security.MessageDigest
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.utils.Constants
import tech.zalnonex.oca.internal.utils.DownloadUtils
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AttachmentDetailActivity  : AppCompatActivity() {

    private var isConnected: Boolean? = null
    private lateinit var viewModel: AttachmentDetailViewModel
    private lateinit var timeHelper: TimeHelper
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var uiHelper: UiHelper
    private lateinit var returnBackImageButton: ImageButton
    private lateinit var downloadImageButton: ImageButton
    private lateinit var titleTextView: TextView
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    internal var url: String? = null
    private var fileUrl: String? = null
    private var fileExt: String? = null
    private var fileName: String? = null
    /**
     * Extensions loaded directly as images. Matching is exact and case-sensitive, so only these
     * spellings count: for example, "Png" goes through the document viewer.
     */
    private val extList = mutableListOf("jpeg", "jpg", "gif", "png", "JPG", "JPEG")

    private var profileModel = EmployeesListPojo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            R.layout.activity_document_detail
        )

        // Views must be bound before actionButtons attaches listeners. initHelpers must run before
        // getMyPosition and showFile, because both read sprefs and the viewModel.
        initViews()
        initHelpers()
        actionButtons()


        // The observer is registered before showFile reads the intent extras. Its reload path
        // checks fileUrl and skips the reload while that is still null.
        getMyPosition()
        showFile()
    }

    private fun initViews() {

        returnBackImageButton = findViewById(R.id.toolbar_return_image_button)
        downloadImageButton = findViewById(R.id.toolbar_download_image_view)
        titleTextView = findViewById(R.id.title_toolbar)
        webView = findViewById(R.id.web_view)
        progressBar = findViewById(R.id.progress_bar)

    }

    private fun initHelpers() {
        sprefs = SharedPreferenceWrapper(this)

        isConnected = InternetConnection.checkConnection(this)
        viewModel = ViewModelProviders.of(this).get(AttachmentDetailViewModel::class.java)

        uiHelper = UiHelper(this)
        timeHelper = TimeHelper()
    }

    private fun actionButtons() {
        returnBackAction()
        downloadFileAction()
    }

    private fun returnBackAction() {
        returnBackImageButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Both stored tokens must be present, because the !! calls throw otherwise. The returned
     * LiveData is also asserted non-null.
     */
    private fun getMyPosition(): LiveData<EmployeesListPojo> {
        val accessToken = sprefs.accessToken
        val refreshToken = sprefs.refreshToken
        /** Get my profile observable  */
        val myPositionObservable =
            viewModel.myPosition(accessToken!!, refreshToken!!, sprefs)
        /** Get my profile observer */
        myPositionObservable?.observe(this, Observer {
            val model: EmployeesListPojo? = myPositionObservable.value
            if (model != null) {
                profileModel = model!!
                // The id is compared before it is overwritten. The viewer token built in toMD5Hash
                // embeds personalId, so a changed id makes an already loaded viewer URL stale.
                // Images skip the reload because they authenticate with the header instead.
                val idChanged = sprefs.personalId != model.id
                sprefs.personalId = model!!.id!!
                if (idChanged && fileUrl != null && !extList.contains(fileExt))
                    extCategory(fileUrl, fileExt)?.let { webView.loadUrl(it) }
            } else {
                // A null profile value only shows a toast, and the stored personal id is left as
                // it was.
                uiHelper.showToast("Internet connection lost")
            }
        })

        return myPositionObservable!!
    }

    private fun showFile() {

        fileUrl = intent?.getStringExtra("fileUrl")
        fileExt = intent?.getStringExtra("fileExt")
        fileName = intent?.getStringExtra("fileName")
        titleTextView.text = fileName

        var myHeaders = hashMapOf<String, String>()
        myHeaders["Authorization"] = sprefs.accessToken!!

        extCategory(fileUrl, fileExt)
        webView.settings.builtInZoomControls = true
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptEnabled = true
        webView.setBackgroundColor(Color.WHITE)
        webView.webViewClient = MyWebClient()
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
        }

        // Without an extension extra, the text after the last dot of the URL is used:
        // ".../report.pdf" gives "pdf". A URL with no dot yields the whole URL, which matches
        // nothing in extList.
        if (fileExt == null)
            fileExt = fileUrl?.substringAfterLast(".")

        // Images are loaded directly with the auth header, other files go through the document viewer
        if (extList.contains(fileExt))
            fileUrl?.let { webView.loadUrl(it, myHeaders) }
        else
            extCategory(fileUrl, fileExt)?.let { webView.loadUrl(it) }


    }

    /**
     * Appends "?token=" and the toMD5Hash result to the file URL, then percent-encodes the whole
     * string. The token therefore travels inside the viewer's url parameter, not as a parameter of
     * the viewer itself.
     */
    private fun extCategory(url: String?, ext: String?): String? {
        val token = "?token=" + toMD5Hash()
        return "https://docs.google.com/gview?embedded=true&url=${URLEncoder.encode(url + token, "UTF-8")}"
    }

    /**
     * Hashes mediaToken, a slash and the media secret constant with MD5 and writes the digest as
     * 32 hex digits. It then Base64-encodes "personalId.hash". Base64.DEFAULT ends the output with
     * a newline, which URLEncoder later turns into %0A. On any exception the method returns
     * "error: " plus the message.
     */
    private fun toMD5Hash(): String {
        var newHashString = sprefs.mediaToken+"/"+ Constants().REACT_APP_MEDIA_SECRET
        var hash = ""
        try {
            val digest = MessageDigest.getInstance("MD5")
            val bytes = digest.digest(newHashString!!.toByteArray())
            val bigInt = BigInteger(1, bytes)
            var md5: String = bigInt.toString(16)
            // BigInteger drops leading zero digits, so a digest whose first byte is 0x0f prints as
            // 31 characters. Padding restores the fixed 32-character form.
            while (md5.length < 32) md5 = "0$md5" // Now we'll go ahead and pad. Leading 0's are important!
            // Finally we can set the hash.
            hash = md5
            var md5Token = "${sprefs.personalId}.$hash"
            md5Token = Base64.encodeToString(md5Token.toByteArray(), Base64.DEFAULT)
            return md5Token
        } catch (ex: Exception) {
            hash = "error: " + ex.message
        }
        // Return it!
        return hash
    }

    private fun downloadFileAction() {
        downloadImageButton.setOnClickListener {
            if (fileUrl != null) {
                // On the first tap without permission, only the permission request is shown and no
                // download starts. The download is queued through DownloadManager with the access
                // token.
                if (hasStoragePermission(1000)) {
                    val token = sprefs.accessToken
                    val systemService = this.getSystemService(Context.DOWNLOAD_SERVICE)
                    val downloadManager = systemService as DownloadManager
                    DownloadUtils().downloadFile(fileUrl, fileName, downloadManager, token!!)
                }
            }
        }
    }


    /**
     * Asks for WRITE_EXTERNAL_STORAGE with the given request code when it is missing. The return
     * value reflects the state at call time, not the result of the request.
     */
    private fun hasStoragePermission(requestCode: Int): Boolean {
        var hasPermission: Boolean
        hasPermission =
            PermissionChecker.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED
        if (!hasPermission)
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
        return hasPermission
    }

    /**
     * Hides the WebView and shows the progress bar while a page loads, then swaps them back in
     * onPageFinished, for both image and viewer loads.
     */
    inner class MyWebClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            progressBar.visibility = View.VISIBLE
            webView.visibility = View.GONE

        }

        override fun onPageFinished(view: WebView, url: String) {
            progressBar.visibility = View.GONE
            webView.visibility = View.VISIBLE

        }

    }



}
