/*
 * Connects the documents screens to DocumentsRepository. Each method either forwards directly to a
 * repository call or first builds a small request object (DocumentsItem, DirectoriesItem or
 * ShareUser) that carries only the fields that operation changes. Every method passes the
 * SharedPreferenceWrapper along and returns the repository's LiveData unchanged, so the caller
 * must observe it to receive the result. The view model keeps no state between calls.
 * Folder-scoped methods take a directory id alongside the other arguments.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.my_files

import androidx.lifecycle.LiveData
import java.io.File
import java.util.ArrayList
import okhttp3.ResponseBody
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesItem
import tech.zalnonex.oca.internal.pojo.work.documents.Documents
import tech.zalnonex.oca.internal.pojo.work.documents.DocumentsItem
import tech.zalnonex.oca.internal.pojo.work.documents.DocumentsItemWithProgress
import tech.zalnonex.oca.internal.pojo.work.documents.ShareUser
import tech.zalnonex.oca.internal.pojo.work.documents.UserAction
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.response.ResponseUser
import tech.zalnonex.oca.internal.repository.DocumentsRepository
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Declares no fields of its own, so one instance can serve any sequence of these requests.
 */
class MyFilesViewModel : MainModelView() {

    fun loadMyFiles(sprefs: SharedPreferenceWrapper): LiveData<Documents> {
        return DocumentsRepository.getMyFiles(sprefs)
    }

    fun loadFoldersData(folderId:Long,sprefs: SharedPreferenceWrapper): LiveData<Documents> {
        return DocumentsRepository.getFolderData(folderId,sprefs)
    }

    fun loadStarredFoldersData(folderId:Long,sprefs: SharedPreferenceWrapper): LiveData<Documents> {
        return DocumentsRepository.getStarredFolderData(folderId,sprefs)
    }

    fun deleteMyFiles(id: Long, sprefs: SharedPreferenceWrapper): LiveData<Int> {
        return DocumentsRepository.deleteMyFiles(id,sprefs)
    }

    fun deleteMyDirectories(id: Long, sprefs: SharedPreferenceWrapper): LiveData<Int> {
        return DocumentsRepository.deleteMyDirectories(id,sprefs)
    }

    /**
     * Only the name is set on the new DocumentsItem, and the id travels as a separate argument.
     * The repository therefore receives a body whose other fields are whatever DocumentsItem()
     * starts with.
     */
    fun renameMyFiles(rename: String,id: Long, sprefs: SharedPreferenceWrapper): LiveData<DocumentsItem> {
        val doc = DocumentsItem()
        doc.name = rename
        return DocumentsRepository.renameMyFiles(id, sprefs,doc)
    }

    /**
     * Builds the same name-only request as renameMyFiles, but for a folder.
     */
    fun renameMyDirectories(rename: String, id: Long, sprefs: SharedPreferenceWrapper): LiveData<DirectoriesItem> {
        val dir = DirectoriesItem()
        dir.name = rename

        return DocumentsRepository.renameMyDirectories(id, sprefs,dir)
    }

    fun bottomSheetAction(fragment: DocumentsActionBottomFragment): LiveData<Int> {
        val dir = DirectoriesItem()
        return fragment.action()
    }

    /**
     * A null id or -99 leaves parentDirectory unset. For example, createFolder("Reports", p, -99L)
     * sends only the name, while passing 12L also sets parentDirectory to 12.
     */
    fun createFolder(name: String, sprefs: SharedPreferenceWrapper, directoriesDetailId: Long?): LiveData<DirectoriesItem> {
        val dir = DirectoriesItem()
        dir.name = name
        if (directoriesDetailId != null && directoriesDetailId != -99L) {
            dir.parentDirectory = directoriesDetailId
        }
        return DocumentsRepository.createFolder(sprefs,dir)
    }

    fun uploadDocuments(sprefs: SharedPreferenceWrapper,file: File, directoriesDetailId: Long?): LiveData<DocumentsItemWithProgress> {
        val doc = DocumentsItem()
        directoriesDetailId?.let { doc.directory = it }
        doc.file = file
        // The repository gets the access token read from sprefs, the raw File and the directory id
        // as separate arguments.
        return DocumentsRepository.uploadFileWithProgress(sprefs.accessToken,sprefs, file, directoriesDetailId)
    }

    fun postShareDirectory(sprefs: SharedPreferenceWrapper, invitedAttendees: ArrayList<ManageEmployee>, allEmployeesList: ArrayList<AttendeesEmployees>,sharedId : Long?) : LiveData<List<ResponseUser>> {
        val shareObject = ShareUser()
        val userList: MutableList<UserAction> = mutableListOf()
        // Each invited ManageEmployee becomes one UserAction holding its employee value. A null
        // employee throws here, before any request is made.
        for (i in 0 until invitedAttendees.size) {
            val user = UserAction()
            user.user = invitedAttendees[i].employee!!
            userList.add(user)
        }
        shareObject.user = userList
        return DocumentsRepository.postShareDirectories(sprefs,shareObject,sharedId)

    }

    fun postShareFile(sprefs: SharedPreferenceWrapper, invitedAttendees: ArrayList<ManageEmployee>, allEmployeesList: ArrayList<AttendeesEmployees>,sharedId: Long?) : LiveData<List<ResponseUser>>{
        val shareObject = ShareUser()
        val userList: MutableList<UserAction> = mutableListOf()
        // Builds the same ShareUser body as postShareDirectory, but sends it to the file-sharing
        // endpoint.
        for (i in 0 until invitedAttendees.size) {
            val user = UserAction()
            user.user = invitedAttendees[i].employee!!
            userList.add(user)
        }
        shareObject.user = userList
        return DocumentsRepository.postShareFile(sprefs,shareObject,sharedId)
    }

    /**
     * isFavorite is the only field set. The target id travels separately and may be null.
     */
    fun addToStarredFile(sprefs: SharedPreferenceWrapper,id : Long?,isStarred :Boolean): LiveData<DocumentsItem>{
        val documentsModel = DocumentsItem()
        documentsModel.isFavorite = isStarred
        return DocumentsRepository.addToStarredFile(sprefs,documentsModel,id)
    }
    fun addToStarredDirectories(sprefs: SharedPreferenceWrapper,id : Long?,isStarred :Boolean): LiveData<DirectoriesItem>{
        val directoriesModel = DirectoriesItem()
        directoriesModel.isFavorite = isStarred
        return DocumentsRepository.addToStarredDirectories(sprefs,directoriesModel,id)
    }

    fun downloadFile(sprefs: SharedPreferenceWrapper,mediaUrl : String,fileName: String): LiveData<ResponseBody>{
        val url = "https://dev.example:7000/media/meetings/agendas/sample_android_001.jpg"
        return DocumentsRepository.downloadFile(sprefs,url)
    }

    fun loadMyFavorites(sprefs: SharedPreferenceWrapper) : LiveData<Documents>{
        return DocumentsRepository.getMyStarred(sprefs)
    }

    fun loadSharedWithMe(sprefs: SharedPreferenceWrapper) : LiveData<Documents>{
        return DocumentsRepository.getSharedDocumentsWithMe(sprefs)
    }

    fun loadSharedByMe(sprefs: SharedPreferenceWrapper) : LiveData<Documents>{
        return DocumentsRepository.getSharedDocumentsByMe(sprefs)
    }

    /**
     * id!! throws a NullPointerException when no id is given, so callers must supply a folder id.
     */
    fun loadDetailSharedWithMe(sprefs: SharedPreferenceWrapper,id :Long?) : LiveData<Documents>{
        return DocumentsRepository.getDetailSharedDocumentsWithMe(sprefs,id!!)
    }

    /**
     * Same non-null requirement on id as loadDetailSharedWithMe.
     */
    fun loadDetailSharedByMe(sprefs: SharedPreferenceWrapper,id :Long?) : LiveData<Documents>{
        return DocumentsRepository.getDetailSharedDocumentsByMe(sprefs,id!!)
    }


}
