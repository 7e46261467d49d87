/*
 * Gives typed access to the rv_item_checklist_tasks layout's checkbox, image button and text view
 * under a LinearLayout root. Either inflate overload creates the layout and passes its root to
 * bind. bind looks the three children up by ID, checkbox first, and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it builds an instance whose fields are therefore
 * all non-null.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemChecklistTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox taskCheckListCheckbox;

  @NonNull
  public final ImageButton taskCheckListMenuButton;

  @NonNull
  public final TextView taskCheckListText;

  private RvItemChecklistTasksBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox taskCheckListCheckbox, @NonNull ImageButton taskCheckListMenuButton,
      @NonNull TextView taskCheckListText) {
    this.rootView = rootView;
    this.taskCheckListCheckbox = taskCheckListCheckbox;
    this.taskCheckListMenuButton = taskCheckListMenuButton;
    this.taskCheckListText = taskCheckListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemChecklistTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are dropped and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemChecklistTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated root rather than the parent.
    // Attaching, if requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.rv_item_checklist_tasks, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemChecklistTasksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the labeled break skips the rest once one fails. With the
    // checkbox and menu button present but task_check_list_text absent, id still holds that text
    // view's ID when the throw below runs.
    missingId: {
      id = R.id.task_check_list_checkbox;
      CheckBox taskCheckListCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (taskCheckListCheckbox == null) {
        break missingId;
      }

      id = R.id.task_check_list_menu_button;
      ImageButton taskCheckListMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (taskCheckListMenuButton == null) {
        break missingId;
      }

      id = R.id.task_check_list_text;
      TextView taskCheckListText = ViewBindings.findChildViewById(rootView, id);
      if (taskCheckListText == null) {
        break missingId;
      }

      // The cast requires the root view handed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new RvItemChecklistTasksBinding((LinearLayout) rootView, taskCheckListCheckbox,
          taskCheckListMenuButton, taskCheckListText);
    }
    // The exception message carries the missing view's resource name, looked up from the ID left
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
