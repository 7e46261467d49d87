/*
 * Hosts one SharedFragment, chosen by the integer "scenario" extra, under the title from the
 * "title" extra. The rest matches the other folder screens.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_documents

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.shared_with_me.SharedFragment

class DetailSharedFilesFolderActivity : AppCompatActivity() {

  private lateinit var returnBackImageButton: ImageButton
  lateinit var titleTextView: TextView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_detail_folder_data)
    initViews()
    actionButtons()

    // Defaults to -1 when the extra is absent. DocumentsFragment builds the same fragment with 0
    // for "Shared with me" and 1 for "Shared by me".
    val scenario = intent?.getIntExtra("scenario", -1)

    if (savedInstanceState == null) {
      val ft = this.supportFragmentManager.beginTransaction()
      // The scenario is used only on a fresh start; after recreation the restored fragment is kept
      // and the extra goes unused.
      ft.add(R.id.fragment_main_container, SharedFragment(scenario!!))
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
    finish()
  }
}
