/*
 * Declares an empty ViewModel, without state or methods, that ProjectFragment obtains per
 * fragment.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_projects

import androidx.lifecycle.ViewModel

class ProjectViewModel : ViewModel()
{
}
