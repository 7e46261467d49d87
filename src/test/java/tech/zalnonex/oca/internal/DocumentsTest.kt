/*
 * Drives the Documents part of the Work tab against the stub server. It opens the five tabs and
 * their folders, creates, renames, deletes, stars and shares items, uploads through a faked system
 * picker, and previews or downloads files. Helpers read screens through attached, visible views:
 * rows lists the names the directories list shows, row finds one of them, menu opens a row's popup
 * and picks an entry, and fabAction goes through the add button and its bottom sheet. Each test
 * acts through the app and then checks the server's store as well as the screen, with expected
 * names and ids taken from the server's seed.
 */
package tech.zalnonex.oca.internal

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubserver.Json
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.company_files.CompanyFilesFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.my_files.DocumentsActionBottomFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.my_files.MyFilesFragment
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment.AttachmentActivity
import tech.zalnonex.oca.internal.ui.selectable.attachment_detail.AttachmentDetailActivity
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.DetailCompanyFilesFolderActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.DetailFavoritesFolderActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.DetailMyFilesFolderActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.DetailSharedFilesFolderActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.DocumentsFragment
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity

/** Work → Documents: the five tabs and their folders, folders and uploads, item menus, preview and download. */
class DocumentsTest : AppTest() {


    /** Work tab → "Documents" row; returns the five tab pages once each has shown its first list. */
    private fun openDocuments(main: MainActivity): List<Fragment> {
        // Selects Work as a tap would, then waits for calls to end before looking for the row.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_work
        idle()
        clickText(main.findViewById(R.id.work_recycler_view), "Documents")
        idle()
        // single fails unless main holds exactly one documents fragment.
        return tabs(main.supportFragmentManager.fragments.filterIsInstance<DocumentsFragment>().single())
    }

    /** The five tabs of [documents], once each has loaded. */
    private fun tabs(documents: DocumentsFragment): List<Fragment> {
        // The tab pages are child fragments that may not all exist at once, so their count is
        // awaited before they are read.
        waitUntil("five tabs") { documents.childFragmentManager.fragments.size == 5 }
        val tabs = documents.childFragmentManager.fragments
        // Each tab loads its own list; all must finish so callers can read rows right away.
        tabs.forEach { tab -> waitUntil("${tab.javaClass.simpleName} loaded") { loaded(tab.requireView()) } }
        return tabs
    }

    /** A file list has finished loading when its shimmer is gone. */
    private fun loaded(root: View) = root.findViewById<View>(R.id.shimmer_view_container).visibility == View.GONE

    /** The names a file list shows, folders first. */
    private fun rows(root: View): List<String> {
        val list = root.findViewById<RecyclerView>(R.id.directories_recycler_view)
        // A hidden list counts as empty, whatever children it still holds.
        if (list.visibility != View.VISIBLE) return emptyList()
        // Only attached children are read, so rows scrolled off screen are not included.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.file_name_text_view).text.toString() }
    }

    private fun row(root: View, name: String): View {
        val list = root.findViewById<RecyclerView>(R.id.directories_recycler_view)
        // Matches the whole name including the extension; the error lists what is shown so a miss
        // is easy to read.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.file_name_text_view).text.toString() == name }
            ?: error("\"$name\" not listed: ${rows(root)}")
    }

    /** Opens the row's "more" menu and picks the entry [item]. */
    private fun menu(root: View, name: String, item: Int) {
        check(row(root, name).findViewById<View>(R.id.file_more_image_button).performClick())
        // The shadow's latest popup and its click listener are used directly instead of a real
        // window.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val entry = popup.menu.findItem(item) ?: error("no such entry in the menu of \"$name\"")
        // The listener's return value is checked, so an entry the menu ignores fails here.
        check(shadowOf(popup).onMenuItemClickListener.onMenuItemClick(entry))
        // Most entries call the server, so the looper runs until those calls end.
        idle()
    }

    /**
     * The cast fails if the latest dialog is not an AndroidX AlertDialog; dialogTexts accepts any
     * kind.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** What the latest dialog (of any kind) shows. */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

    /** Starts the folder screen that [from] started and waits for its list. */
    private fun <T : Activity> openedFolder(from: Activity, cls: Class<T>): T {
        val folder = follow(from, cls)
        // The list loads after the screen starts, and the shimmer hiding marks the end.
        waitUntil("folder list") { loaded(folder.window.decorView) }
        return folder
    }

    /**
     * Granted on the application, so later permission checks pass without a prompt.
     */
    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Text of the most recent toast, or null when none has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    private fun yes() = check(dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick())

    /** Types [text] into the dialog's name field and presses OK. */
    private fun enterName(text: String) {
        // !! fails when the latest dialog has no rename field.
        dialog().findViewById<EditText>(R.id.rename)!!.setText(text)
        yes()
    }

    /** The list's "+" button (shown once the list is in), then the bottom sheet's entry [label]. */
    private fun fabAction(fragment: Fragment, label: String) {
        // The button shows only once the list is in, so the clock moves on half a second before
        // its visibility is checked.
        idleFor(500)
        val fab = fragment.requireView().findViewById<View>(R.id.show_document_action_fab)
        assertEquals(View.VISIBLE, fab.visibility)
        check(fab.performClick())
        idle()
        // The sheet is added to the parent fragment manager; last takes the newest if an earlier
        // sheet is still listed.
        val sheet = fragment.parentFragmentManager.fragments.filterIsInstance<DocumentsActionBottomFragment>().last()
        clickText(sheet.requireView(), label)
        idle()
    }

    /** Hands the system picker's answer, [uri], to the screen that asked for it. */
    private fun pick(activity: Activity, expectedAction: String, uri: Uri) {
        // peek leaves the recorded start in place, and receiveResult answers that same request as
        // the picker would.
        val picker = shadowOf(activity).peekNextStartedActivityForResult()?.intent ?: error("no picker started")
        assertEquals(expectedAction, picker.action)
        // The pick arrives as the data Uri of a RESULT_OK intent.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /** A content Uri of a picked file with [text] as its bytes, as a document provider would give it. */
    private fun picked(activity: Activity, name: String, text: String): Uri {
        val uri = Uri.parse("content://tech.test.files/picked/$name")
        // Registering the stream on the shadow resolver lets the app read these bytes from the Uri
        // as if a provider served them.
        shadowOf(activity.contentResolver).registerInputStream(uri, text.byteInputStream())
        return uri
    }

    /**
     * Takes the last matching version row, so an added revision replaces the seeded one.
     */
    private fun mediaUrl(documentId: Long): String =
        Json.str(store.table("document_versions").where { Json.lng(it, "document") == documentId }.last(), "media_url")

    /** GET [url] from the server as a download would, with [authorization] as the header when given. */
    private fun fetch(url: String, authorization: String?): ByteArray {
        // Uses a plain connection outside the app's client, so only the given header is sent; any
        // status other than 200 fails the test.
        val c = URL(url).openConnection() as HttpURLConnection
        if (authorization != null) c.setRequestProperty("Authorization", authorization)
        assertEquals(200, c.responseCode)
        return c.inputStream.use { it.readBytes() }
    }

    private fun accessToken() = SharedPreferenceWrapper(RuntimeEnvironment.getApplication()).accessToken

    /** The last request DownloadManager received. */
    private fun lastDownload(): DownloadManager.Request {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        // Exactly one download must have been queued during the test.
        assertEquals(1, manager.requestCount)
        // Request ids 0 to 20 are probed and the last one found is returned.
        return (0L..20L).mapNotNull { manager.getRequest(it) }.last()
    }

    /**
     * single fails if the header is missing or given twice.
     */
    private fun header(request: DownloadManager.Request, name: String) =
        shadowOf(request).requestHeaders.single { it.first == name }.second

    @Test
    fun eachTabListsItsItemsAndOpensAFolder() {
        // Eve's own folder is shared with Mark, so "Shared by me" has a folder to open as well.
        store.table("doc_shares").insert(Json.o("kind", "directory", "item", 1, "user", 3, "can_read", true))
        val main = signIn("expert@example.com")
        // The tabs, in order: my files, starred, shared with me, shared by me and company.
        val (mine, starred, withMe, byMe, company) = openDocuments(main).map { it.requireView() }

        assertEquals(listOf("Projects", "notes.txt", "team-photo.png"), rows(mine))
        assertEquals(listOf("Company Policies", "notes.txt"), rows(starred))
        assertEquals(listOf("Sales Material"), rows(withMe))
        assertEquals(listOf("Projects", "login-spec.txt"), rows(byMe))
        assertEquals(listOf("Company Policies", "company-logo.png"), rows(company))

        // A folder tap starts a detail screen from main, which openedFolder follows.
        row(mine, "Projects").performClick()
        val projects = openedFolder(main, DetailMyFilesFolderActivity::class.java)
        assertEquals("Projects", projects.findViewById<TextView>(R.id.title_text_view).text.toString())
        assertEquals(listOf("Specs"), rows(projects.window.decorView))

        row(starred, "Company Policies").performClick()
        val policies = openedFolder(main, DetailFavoritesFolderActivity::class.java)
        assertEquals(listOf("Templates", "handbook.txt", "leave-policy.txt"), rows(policies.window.decorView))

        row(withMe, "Sales Material").performClick()
        val sales = openedFolder(main, DetailSharedFilesFolderActivity::class.java)
        assertEquals(listOf("pricing.txt"), rows(sales.window.decorView))

        // The shared-by-me folder opens in the same shared folder screen as the shared-with-me
        // one.
        row(byMe, "Projects").performClick()
        val sharedProjects = openedFolder(main, DetailSharedFilesFolderActivity::class.java)
        assertEquals(listOf("Specs"), rows(sharedProjects.window.decorView))

        row(company, "Company Policies").performClick()
        val companyPolicies = openedFolder(main, DetailCompanyFilesFolderActivity::class.java)
        assertEquals(listOf("Templates", "handbook.txt", "leave-policy.txt"), rows(companyPolicies.window.decorView))
    }

    @Test
    fun theSharedTabsAndASharedFolderOutliveARecreation() {
        val main = signIn("expert@example.com")
        openDocuments(main)
        // Main is re-created as after a rotation, so the tabs are new fragments and their loading
        // is awaited again.
        val again = recreate(main)
        val (_, _, withMe, byMe) = tabs(again.supportFragmentManager.fragments.filterIsInstance<DocumentsFragment>().single()).map { it.requireView() }
        assertEquals(listOf("Sales Material"), rows(withMe))
        // Without the extra share row the first test inserts, this tab lists only the file.
        assertEquals(listOf("login-spec.txt"), rows(byMe))
        row(withMe, "Sales Material").performClick()
        // The folder screen is re-created as well; its list reloads and it still holds a single
        // fragment.
        val sales = recreate(openedFolder(again, DetailSharedFilesFolderActivity::class.java))
        waitUntil("folder list") { loaded(sales.window.decorView) }
        assertEquals(listOf("pricing.txt"), rows(sales.window.decorView))
        assertEquals(1, sales.supportFragmentManager.fragments.size)
    }

    @Test
    fun aFolderIsCreatedAndAFileUploadedIntoAnotherWithProgress() {
        grantStorage()
        val main = signIn("expert@example.com")
        val mine = openDocuments(main)[0]
        fabAction(mine, "Create folder")
        // The folder is created through the sheet entry and then the name dialog's OK button.
        enterName("Reports")
        waitUntil("the new folder listed") { "Reports" in rows(mine.requireView()) }
        val created = store.directories.all().single { Json.str(it, "name") == "Reports" }
        assertEquals(4L, Json.lng(created, "created_by"))
        // Created at the top level, with no parent directory.
        assertNull(Json.lng(created, "parent_directory"))

        row(mine.requireView(), "Projects").performClick()
        val projects = openedFolder(main, DetailMyFilesFolderActivity::class.java)
        // The folder screen hosts a single MyFilesFragment, whose own add button is used.
        val inFolder = projects.supportFragmentManager.fragments.filterIsInstance<MyFilesFragment>().single()
        fabAction(inFolder, "Upload file")
        pick(projects, Intent.ACTION_GET_CONTENT, picked(projects, "report.txt", "Quarterly report\n"))
        waitUntil("the success message") { "Nice, you are success uploaded file" in dialogTexts() }
        // The new file is listed after the existing folder; both the dialog and the reload are
        // awaited.
        waitUntil("the folder reloaded") { rows(inFolder.requireView()) == listOf("Specs", "report.txt") }
        // After the upload the bar stands at 100 and its container is hidden.
        assertEquals(100, projects.findViewById<ProgressBar>(R.id.documents_upload_progress_bar).progress)
        assertEquals(View.GONE, projects.findViewById<View>(R.id.documents_upload_linear_layout).visibility)

        val uploaded = store.documents.all().single { Json.str(it, "name") == "report.txt" }
        assertEquals(1L, Json.lng(uploaded, "directory"))
        // The bytes stored under the version's media URL match what the picker supplied.
        assertEquals("Quarterly report\n", String(store.mediaAt(mediaUrl(Json.lng(uploaded, "id"))).data))
    }

    @Test
    fun aFileOverTheSizeLimitIsRefusedBeforeUploading() {
        grantStorage()
        val main = signIn("expert@example.com")
        val mine = openDocuments(main)[0]
        fabAction(mine, "Upload photo or video")
        val film = File(main.cacheDir, "film.mp4")
        // A sparse file of 134,217,000 bytes, which is about 127.99 after dividing by 1024 twice,
        // so the message shows 127 MB.
        RandomAccessFile(film, "rw").use { it.setLength(134_217_000L) }
        pick(main, Intent.ACTION_PICK, Uri.fromFile(film))
        val shown = dialogTexts()
        // The refusal comes before any call, so the store still has the eight documents it started
        // with.
        assertTrue(shown.toString(), "File size exceeded the limit of 127 MB" in shown && "Your file size is: 127 MB" in shown)
        assertEquals(8, store.documents.size())
    }

    @Test
    fun hrUploadsAPhotoIntoACompanyFolder() {
        grantStorage()
        val main = signIn("hr@example.com")
        val company = openDocuments(main)[4]
        // At the company tab's top level the add button stays hidden even for this account; inside
        // a company folder it shows.
        assertEquals(View.GONE, company.requireView().findViewById<View>(R.id.show_document_action_fab).visibility)
        row(company.requireView(), "Company Policies").performClick()
        val folder = openedFolder(main, DetailCompanyFilesFolderActivity::class.java)
        val inFolder = folder.supportFragmentManager.fragments.filterIsInstance<CompanyFilesFragment>().single()
        fabAction(inFolder, "Upload photo or video")
        pick(folder, Intent.ACTION_PICK, picked(folder, "office.jpg", "jpeg bytes"))
        waitUntil("the upload confirmed") { toast() == "Nice, You are upload media" }
        waitUntil("the folder reloaded") { "office.jpg" in rows(inFolder.requireView()) }
        val uploaded = store.documents.all().single { Json.str(it, "name") == "office.jpg" }
        assertEquals(3L, Json.lng(uploaded, "directory"))
        // The upload lands in the tapped folder and is flagged as a company file.
        assertEquals(true, Json.bool(uploaded, "company"))
        assertEquals("jpeg bytes", String(store.mediaAt(mediaUrl(Json.lng(uploaded, "id"))).data))
    }

    @Test
    fun anExpertCanNeitherDeleteNorAddCompanyFiles() {
        grantStorage()
        val main = signIn("expert@example.com")
        val company = openDocuments(main)[4]
        menu(company.requireView(), "company-logo.png", R.id.delete)
        yes()
        // The server refuses the delete; the app shows a generic connection message and keeps the
        // row.
        waitUntil("the refusal") { toast() == "Internet connection lost" }
        assertEquals(listOf("Company Policies", "company-logo.png"), rows(company.requireView()))
        assertNotNull(store.documents.get(8))

        row(company.requireView(), "Company Policies").performClick()
        val folder = openedFolder(main, DetailCompanyFilesFolderActivity::class.java)
        val inFolder = folder.supportFragmentManager.fragments.filterIsInstance<CompanyFilesFragment>().single()
        fabAction(inFolder, "Upload file")
        pick(folder, Intent.ACTION_GET_CONTENT, picked(folder, "mine.txt", "not for the company"))
        waitUntil("the refusal") { toast() == folder.getString(R.string.internet_connection_or_server_error) }
        // The refused upload adds nothing to the store.
        assertEquals(8, store.documents.size())
    }

    @Test
    fun filesAndFoldersAreRenamedAndDeleted() {
        val mine = openDocuments(signIn("expert@example.com"))[0].requireView()
        menu(mine, "notes.txt", R.id.rename)
        // The dialog offers the name without its extension, and the extension is kept after
        // renaming.
        assertEquals("notes", dialog().findViewById<EditText>(R.id.rename)!!.text.toString())
        enterName("diary")
        waitUntil("the renamed file") { "diary.txt" in rows(mine) }
        assertEquals("diary.txt", Json.str(store.documents.get(1), "name"))
        menu(mine, "Projects", R.id.rename)
        enterName("Work")
        waitUntil("the renamed folder") { "Work" in rows(mine) }
        assertEquals("Work", Json.str(store.directories.get(1), "name"))

        menu(mine, "diary.txt", R.id.delete)
        yes()
        waitUntil("the file gone") { "diary.txt" !in rows(mine) }
        assertNull(store.documents.get(1))
        menu(mine, "Work", R.id.delete)
        yes()
        // Deleting the folder leaves only the photo listed.
        waitUntil("the folder gone") { rows(mine) == listOf("team-photo.png") }
        // Directory 2 and document 2 are gone from the store along with the deleted folder.
        assertNull(store.directories.get(2))
        assertNull(store.documents.get(2))
    }

    @Test
    fun itemsAreStarredUnstarredAndShared() {
        val main = signIn("expert@example.com")
        val (mine, starred) = openDocuments(main).map { it.requireView() }
        menu(mine, "team-photo.png", R.id.add_to_starred)
        waitUntil("the star confirmed") { toast() == "Great! You are starred this file." }
        // The user's favourites as kind and id pairs, in store order.
        fun stars() = store.table("doc_favorites").all().filter { Json.lng(it, "user") == 4L }.map { Json.str(it, "kind") + " " + Json.lng(it, "item") }
        assertEquals(listOf("document 1", "directory 3", "document 3"), stars())

        // The same entry on an already starred folder unstars it, and the starred tab reloads
        // without it.
        menu(starred, "Company Policies", R.id.add_to_starred)
        waitUntil("the starred list reloaded") { rows(starred) == listOf("notes.txt", "team-photo.png") }
        assertEquals(listOf("document 1", "document 3"), stars())

        menu(mine, "Projects", R.id.share)
        // Peeked before follow removes it, so the result can later be delivered to main against
        // this request.
        val request = shadowOf(main).peekNextStartedActivityForResult().intent
        val share = follow(main, AssigneeActivity::class.java)
        assertEquals("Share", share.findViewById<TextView>(R.id.title_text_view).text.toString())
        waitUntil("the employees") { share.findViewById<RecyclerView>(R.id.attendees_recycler_view).childCount > 0 }
        clickText(share.findViewById(R.id.attendees_recycler_view), "Mark Meyer")
        click(share, R.id.save_attendees_button)
        // The share screen's result intent is handed to main as the answer to that request.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(share).resultIntent)
        waitUntil("the share confirmed") { toast() == "Nice! You are shared with this directory" }
        val shares = store.table("doc_shares").all().filter { Json.str(it, "kind") == "directory" && Json.lng(it, "item") == 1L }
        assertEquals(listOf(3L), shares.map { Json.lng(it, "user") })
        // Sharing also creates a document notification for the user it was shared with.
        assertTrue(store.notifications.all().any { Json.lng(it, "user") == 3L && Json.str(it, "domain") == "document" })
    }

    @Test
    fun aTappedFileIsShownWithTheTokenAndItsDownloadIconQueuesIt() {
        grantStorage()
        val main = signIn("expert@example.com")
        val mine = openDocuments(main)[0].requireView()
        row(mine, "team-photo.png").performClick()
        val photo = follow(main, AttachmentDetailActivity::class.java)
        val photoUrl = mediaUrl(3)
        val web = shadowOf(photo.findViewById<WebView>(R.id.web_view))
        // An image loads directly from its media URL, with the stored access token as the
        // Authorization header.
        assertEquals(photoUrl, web.lastLoadedUrl)
        assertEquals(accessToken(), web.lastAdditionalHttpHeaders["Authorization"])
        // That header alone is enough for the server to return the stored bytes.
        assertArrayEquals(store.mediaAt(photoUrl).data, fetch(photoUrl, accessToken()))
        click(photo, R.id.toolbar_download_image_view)
        val request = lastDownload()
        assertEquals(photoUrl, shadowOf(request).uri.toString())
        assertEquals("team-photo.png", shadowOf(request).title.toString())
        assertEquals(accessToken(), header(request, "Authorization"))

        row(mine, "notes.txt").performClick()
        val notes = follow(main, AttachmentDetailActivity::class.java)
        // A text file opens through an external viewer URL that carries the media URL with a token
        // query; it is decoded here so it can be read.
        val viewer = URLDecoder.decode(shadowOf(notes.findViewById<WebView>(R.id.web_view)).lastLoadedUrl, "UTF-8")
        val notesUrl = mediaUrl(1)
        assertTrue(viewer, viewer.startsWith("https://docs.google.com/gview?embedded=true&url=$notesUrl?token="))
        // The token is encoded again for the query string, and the fetch sends no header, so the
        // query token alone must grant access.
        val token = URLEncoder.encode(viewer.substringAfter("?token=").trim(), "UTF-8")
        assertEquals("Personal notes\n- ask about the new laptop\n", String(fetch("$notesUrl?token=$token", null)))
    }

    @Test
    fun saveOnDeviceAsksForStorageFirstThenQueuesAnAuthorisedDownload() {
        val main = signIn("expert@example.com")
        val mine = openDocuments(main)[0].requireView()
        menu(mine, "notes.txt", R.id.save_on_device)
        // Without the storage permission the app asks for it and queues nothing.
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        val manager = shadowOf(main.getSystemService(DownloadManager::class.java))
        assertEquals(0, manager.requestCount)

        grantStorage()
        menu(mine, "notes.txt", R.id.save_on_device)
        val request = lastDownload()
        val url = shadowOf(request).uri.toString()
        assertEquals(mediaUrl(1), url)
        assertEquals("notes.txt", shadowOf(request).title.toString())
        assertEquals(accessToken(), header(request, "Authorization"))
        // The queued URL with its header fetches the file's text.
        assertEquals("Personal notes\n- ask about the new laptop\n", String(fetch(url, header(request, "Authorization"))))
    }

    @Test
    fun saveOnDeviceTakesTheVersionThatOpens() {
        val revised = store.putMediaAt("/media/users/documents/1_notes-2.txt", "notes.txt", "text/plain", "Revised notes\n".toByteArray(), 4L)
        // The second version row is added before sign-in, so the list already includes it.
        store.table("document_versions").insert(Json.o("document", 1L, "media_url", revised))
        grantStorage()
        val mine = openDocuments(signIn("expert@example.com"))[0].requireView()
        menu(mine, "notes.txt", R.id.save_on_device)
        // The download takes the added version's URL, not the seeded one.
        assertEquals(revised, shadowOf(lastDownload()).uri.toString())
    }

    @Test
    fun anAttachmentIsUploadedWithProgressAndHandedBack() {
        grantStorage()
        // Signing in stores the token the upload needs; the attachment screen is then started
        // directly.
        signIn("expert@example.com")
        // As the new-task screen opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), AttachmentActivity::class.java)
            .putExtra("action", "taskAdd").putExtra("isCreate", true)
            .putParcelableArrayListExtra("attachmentFile", arrayListOf<TaskFile>())
        // Started with an empty attachment list, so the empty message shows.
        val screen = Robolectric.buildActivity(AttachmentActivity::class.java, intent).setup().get()
        assertEquals("No attachments.\nEdit task and add documents", screen.findViewById<TextView>(R.id.empty_text_view).text.toString())
        click(screen, R.id.add_new_agenda_fab)
        pick(screen, Intent.ACTION_GET_CONTENT, picked(screen, "agenda.pdf", "%PDF agenda"))
        // The adapter's count reaches one once the upload answer arrives.
        waitUntil("the uploaded file listed") { screen.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(100, screen.findViewById<ProgressBar>(R.id.agenda_upload_progress_bar).progress)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.agenda_upload_linear_layout).visibility)

        click(screen, R.id.toolbar_return_image_button)
        // Leaving through the return button sets the result, which carries the updated attachment
        // list.
        val returned = shadowOf(screen).resultIntent.getParcelableArrayListExtra<TaskFile>("attachmentFile")!!
        val url = returned.single().fileUrl!!
        assertEquals("%PDF agenda", String(store.mediaAt(url).data))
        // The server keeps the picked file's name alongside its bytes.
        assertEquals("agenda.pdf", store.mediaAt(url).fileName)
    }
}
