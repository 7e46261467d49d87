/*
 * Hosts one MyFilesFragment under a toolbar whose text comes from the "title" extra. initViews
 * must run before actionButtons, because the listener is set on the button that initViews looks
 * up.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_documents

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.my_files.MyFilesFragment

class DetailMyFilesFolderActivity : AppCompatActivity() {

  private lateinit var returnBackImageButton: ImageButton
  lateinit var titleTextView: TextView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_detail_folder_data)
    initViews()
    actionButtons()

    if (savedInstanceState == null) {
      val ft = this.supportFragmentManager.beginTransaction()
      ft.add(R.id.fragment_main_container, MyFilesFragment())
      // The entry is named "DetailFolder", but Back here does not pop it, since onBackPressed
      // finishes the whole activity.
      ft.addToBackStack("DetailFolder")
      ft.commit()
    }

    titleTextView.text = intent?.getStringExtra("title")
  }

  private fun initViews() {
    returnBackImageButton = findViewById(R.id.toolbar_return_image_button)
    titleTextView = findViewById(R.id.title_text_view)
  }

  private fun actionButtons() {
    returnBackImageButton.setOnClickListener {
      finish()
    }

  }

  override fun onBackPressed() {
    // Finishing here keeps the system Back in step with the toolbar button.
    finish()
  }
}
