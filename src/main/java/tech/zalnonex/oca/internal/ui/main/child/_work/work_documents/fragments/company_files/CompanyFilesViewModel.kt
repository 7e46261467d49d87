/*
 * Serves as the company-files screen's gateway to DocumentsRepository. Each method either passes
 * ids and the SharedPreferenceWrapper straight through, or first builds a DirectoriesItem,
 * DocumentsItem or ShareUser that carries only the changed field and then hands it on. Every call
 * returns the repository's LiveData, so results arrive asynchronously and the caller has to
 * observe them. Nothing is cached or kept between calls. bottomSheetAction differs from the rest:
 * it relays the choice made in a DocumentsActionBottomFragment and does not reach the repository
 * at all.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.company_files

import androidx.lifecycle.LiveData
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesItem
import tech.zalnonex.oca.internal.pojo.work.documents.Documents
import tech.zalnonex.oca.internal.pojo.work.documents.DocumentsItem
import tech.zalnonex.oca.internal.pojo.work.documents.ShareUser
import tech.zalnonex.oca.internal.pojo.work.documents.UserAction
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.response.ResponseUser
import tech.zalnonex.oca.internal.repository.DocumentsRepository
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.my_files.DocumentsActionBottomFragment
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper
import java.io.File

class CompanyFilesViewModel : MainModelView() {


    /**
     * Loads the top-level company listing; the contents of a single folder come from
     * loadFoldersData with that folder's id.
     */
    fun loadCompanyFiles(sprefs: SharedPreferenceWrapper):LiveData<Documents> {

        return DocumentsRepository.getCompanyFiles(sprefs)
    }

    fun loadFoldersData( folderId:Long,sprefs: SharedPreferenceWrapper): LiveData<Documents> {
        return DocumentsRepository.getDetailCompanyDirectories(folderId,sprefs )
    }

    /**
     * Deletes a file by id; the Int LiveData carries whatever the repository reports for the
     * delete.
     */
    fun deleteMyFiles(id:Long,sprefs: SharedPreferenceWrapper):LiveData<Int> {
        return DocumentsRepository.deleteMyFiles(id,sprefs)

    }
    fun deleteMyDirectories(id:Long,sprefs: SharedPreferenceWrapper):LiveData<Int> {
        return DocumentsRepository.deleteMyDirectories(id,sprefs)

    }

    /**
     * The repository gets a fresh DocumentsItem whose only set field is the new name, while the id
     * alone picks the item to rename.
     */
    fun renameMyFiles(rename:String,id:Long,sprefs: SharedPreferenceWrapper):LiveData<DocumentsItem> {
        val document = DocumentsItem()
        document.name = rename

        return DocumentsRepository.renameMyFiles(id,sprefs,document)

    }

    fun renameMyDirectories(rename:String,id:Long,sprefs: SharedPreferenceWrapper):LiveData<DirectoriesItem> {
        val directories = DirectoriesItem()
        directories.name = rename

        return DocumentsRepository.renameMyDirectories(id,sprefs,directories)

    }

    /**
     * A null id or -99 leaves parentDirectory unset. For example, 42 gives parentDirectory 42,
     * while null or -99 leave it at its default, so the folder has no parent.
     */
    fun createFolder(name:String,sprefs: SharedPreferenceWrapper,directoriesDetailId:Long?): LiveData<DirectoriesItem> {
        val directories = DirectoriesItem()
        directories.name = name

        if(directoriesDetailId!=null) {
            if(directoriesDetailId != -99L) {
                directories.parentDirectory = directoriesDetailId
            }
        }
        return DocumentsRepository.createFolder(sprefs,directories )

    }

    /**
     * The repository gets the access token, the file and directoriesDetailId as given, including
     * null; unlike createFolder, no -99 check is made here.
     */
    fun uploadPhotoOrVideo(sprefs: SharedPreferenceWrapper, file:File,directoriesDetailId:Long?):LiveData<DocumentsItem>{
        val document = DocumentsItem()
        if(directoriesDetailId!=null) {
            document.directory = directoriesDetailId
        }

        document.file = file

        return DocumentsRepository.uploadPhotoVideo(sprefs.accessToken,sprefs,file,directoriesDetailId)
    }

    fun uploadDocuments(sprefs: SharedPreferenceWrapper, file:File,directoriesDetailId:Long?):LiveData<DocumentsItem>{
        val document = DocumentsItem()
        if(directoriesDetailId!=null) {
            document.directory = directoriesDetailId
        }
        document.file = file

        return DocumentsRepository.uploadFile(sprefs.accessToken,sprefs,file,directoriesDetailId)
    }

    fun postShareDirectory(sprefs: SharedPreferenceWrapper,
                           invitedAttendees: ArrayList<ManageEmployee>,
                           allEmployeesList: ArrayList<AttendeesEmployees>,
                           sharedId: Long?
    ):LiveData<List<ResponseUser>> {
        var shareObject = ShareUser()

        var userList = java.util.ArrayList<UserAction>()

        // Builds one UserAction per invited attendee, in list order. Each attendee's employee must
        // be non-null, or the !! throws NullPointerException. An empty invite list gives a
        // ShareUser with an empty user list, and sharedId is passed on even when null.
        for (i in 0 until invitedAttendees.size) {

            var user = UserAction()
            user.user = invitedAttendees[i].employee!!

            userList.add(user)
        }

        shareObject.user = userList

        return DocumentsRepository.postShareDirectories(sprefs,shareObject,sharedId)

    }
    /**
     * Returns the fragment's own LiveData, so observers get 1, 2 or 3 each time an option is
     * tapped in that sheet; cancelling emits nothing.
     */
    fun bottomSheetAction(fragment: DocumentsActionBottomFragment):LiveData<Int> {
        var documents = DirectoriesItem()
        return fragment.action()
    }

    /**
     * isFavorite carries the requested state, so the same call stars (true) and unstars (false).
     * The id may be null and is passed on unchanged.
     */
    fun addToStarredFile(sprefs: SharedPreferenceWrapper, id: Long?, isStarred: Boolean): LiveData<DocumentsItem> {
        var documentsModel = DocumentsItem()
        documentsModel.isFavorite = isStarred
        return DocumentsRepository.addToStarredFile(sprefs, documentsModel, id)
    }

    fun addToStarredDirectories(sprefs: SharedPreferenceWrapper, id: Long?, isStarred: Boolean): LiveData<DirectoriesItem> {
        var directoriesModel = DirectoriesItem()
        directoriesModel.isFavorite = isStarred
        return DocumentsRepository.addToStarredDirectories(sprefs, directoriesModel, id)
    }
}
