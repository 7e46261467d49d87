/*
 * Gives typed access to the two RecyclerViews and the empty LinearLayout in the
 * vp_hr_employees_documents_information layout. inflate builds the layout and calls bind. bind
 * looks the three IDs up under the root in order and throws naming the first one it cannot find.
 * The constructor is private, so every instance comes from bind with all fields non-null.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class VpHrEmployeesDocumentsInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from R.id.documents_recycler_view. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView documentsRecyclerView;

  @NonNull
  public final RecyclerView educationsRecyclerView;

  @NonNull
  public final LinearLayout empty;

  private VpHrEmployeesDocumentsInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView documentsRecyclerView, @NonNull RecyclerView educationsRecyclerView,
      @NonNull LinearLayout empty) {
    this.rootView = rootView;
    this.documentsRecyclerView = documentsRecyclerView;
    this.educationsRecyclerView = educationsRecyclerView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VpHrEmployeesDocumentsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpHrEmployeesDocumentsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, because attachToRoot is false. addView below is
    // the only attach step.
    View root = inflater.inflate(R.layout.vp_hr_employees_documents_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpHrEmployeesDocumentsInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    // Lookups go in field order. If both recycler views are absent, the error names
    // documents_recycler_view.
    missingId: {
      id = R.id.documents_recycler_view;
      RecyclerView documentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.educations_recycler_view;
      RecyclerView educationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (educationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded. The root must be a NestedScrollView or the
      // cast throws.
      return new VpHrEmployeesDocumentsInformationBinding((NestedScrollView) rootView,
          documentsRecyclerView, educationsRecyclerView, empty);
    }
    // getResourceName gives the full package:id/name for the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
