/*
 * Picks the fragment for a director message from the permission_type extra. Types 2 (create) and 1
 * (edit) both use EditDirectorMessageFragment. Type 0, which is also the default, shows
 * ViewDirectorMessageFragment. Any other value leaves the container empty.
 */
package tech.zalnonex.oca.internal.ui.main.child._dashboard.director_message

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import tech.zalnonex.oca.internal.R

private const val readType = 0
private const val editType = 1
private const val createType = 2

class  DirectorMessageActivity: AppCompatActivity() {
    private var permissionType: Int? = 0
    private var isDirector: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_director_message)
        checkType()
    }

    private fun checkType(){
        permissionType = intent?.getIntExtra("permission_type", 0)
        isDirector = intent?.getBooleanExtra("is_director", false)
        val bundle = Bundle()

        when(permissionType){
            createType -> {
                // Only the edit fragment receives permission_type as an argument. The message id
                // stays in this activity's intent, where the fragment reads it.
                bundle.putInt("permission_type", permissionType!!)
                val fr = EditDirectorMessageFragment()
                fr.arguments = bundle

                supportFragmentManager.beginTransaction().replace(R.id.fragment_director_message, fr).commit()
            }

            editType -> {
                bundle.putInt("permission_type", permissionType!!)
                val  fr = EditDirectorMessageFragment()
                fr.arguments = bundle

                supportFragmentManager.beginTransaction().replace(R.id.fragment_director_message, fr).commit()
            }

            // The read fragment gets no arguments.
            readType ->{
                supportFragmentManager.beginTransaction().replace(R.id.fragment_director_message, ViewDirectorMessageFragment()).commit()
            }
        }

    }
}
