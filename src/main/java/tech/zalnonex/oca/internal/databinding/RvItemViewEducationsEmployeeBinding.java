/*
 * Exposes the root LinearLayout, one ImageView and four TextViews of
 * rv_item_view_educations_employee as typed fields. The inflate overloads inflate the layout and
 * delegate to bind. bind finds the five children by id in order and builds the instance only when
 * all of them exist. Otherwise it throws with the first missing id.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemViewEducationsEmployeeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView PassportDate;

    @NonNull
    public final TextView collageTextView;

    @NonNull
    public final TextView countOfFilesTextView;

    @NonNull
    public final TextView degreeDateTextView;

    @NonNull
    public final TextView typeNameTextView;

    private RvItemViewEducationsEmployeeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView PassportDate, @NonNull TextView collageTextView,
            @NonNull TextView countOfFilesTextView, @NonNull TextView degreeDateTextView,
            @NonNull TextView typeNameTextView) {
        this.rootView = rootView;
        this.PassportDate = PassportDate;
        this.collageTextView = collageTextView;
        this.countOfFilesTextView = countOfFilesTextView;
        this.degreeDateTextView = degreeDateTextView;
        this.typeNameTextView = typeNameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemViewEducationsEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemViewEducationsEmployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the add below is the only attachment. That add needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rv_item_view_educations_employee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemViewEducationsEmployeeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Every null lookup exits this block with id naming the missing view. For example, with
        // collage_text_view absent, the exception names it and the last three ids are never
        // searched.
        missingId: {
            // The documents row binding also looks up _passport_date, count_of_files_text_view and
            // type_name_text_view. bind searches only under the given rootView, so sharing ids
            // across layouts does not mix their views.
            id = R.id._passport_date;
            ImageView PassportDate = ViewBindings.findChildViewById(rootView, id);
            if (PassportDate == null) {
                break missingId;
            }

            id = R.id.collage_text_view;
            TextView collageTextView = ViewBindings.findChildViewById(rootView, id);
            if (collageTextView == null) {
                break missingId;
            }

            id = R.id.count_of_files_text_view;
            TextView countOfFilesTextView = ViewBindings.findChildViewById(rootView, id);
            if (countOfFilesTextView == null) {
                break missingId;
            }

            id = R.id.degree_date_text_view;
            TextView degreeDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (degreeDateTextView == null) {
                break missingId;
            }

            id = R.id.type_name_text_view;
            TextView typeNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (typeNameTextView == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout.
            return new RvItemViewEducationsEmployeeBinding((LinearLayout) rootView, PassportDate,
                    collageTextView, countOfFilesTextView, degreeDateTextView, typeNameTextView);
        }
        // The integer id is converted to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
