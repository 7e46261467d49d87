/*
 * Inflates the fourth preview layout through its generated binding and returns its root as this
 * fragment's whole view; no listeners or data are set.
 */
package tech.zalnonex.oca.internal.ui.authorization.preview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import tech.zalnonex.oca.internal.databinding.FragmentPreviewFourthBinding

/**
 * Page 4 of the preview pager; its picture and text come from the layout.
 */
class FourthPreviewFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it before that throws.
     */
    lateinit var binding: FragmentPreviewFourthBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentPreviewFourthBinding.inflate(inflater, container, false)
        return binding.root
    }
}
