/*
 * Holds typed references to the root LinearLayout, one ImageView and four TextViews of
 * rv_item_view_documents_employee. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves the five children by id and builds the instance only when every one is found. The
 * first missing id is reported in the thrown exception.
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

public final class RvItemViewDocumentsEmployeeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView PassportDate;

    @NonNull
    public final TextView countOfFilesTextView;

    @NonNull
    public final TextView expDateTextView;

    @NonNull
    public final TextView typeNameTextView;

    @NonNull
    public final TextView typeNumberTextView;

    private RvItemViewDocumentsEmployeeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView PassportDate, @NonNull TextView countOfFilesTextView,
            @NonNull TextView expDateTextView, @NonNull TextView typeNameTextView,
            @NonNull TextView typeNumberTextView) {
        this.rootView = rootView;
        this.PassportDate = PassportDate;
        this.countOfFilesTextView = countOfFilesTextView;
        this.expDateTextView = expDateTextView;
        this.typeNameTextView = typeNameTextView;
        this.typeNumberTextView = typeNumberTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemViewDocumentsEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemViewDocumentsEmployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching happens below, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.rv_item_view_documents_employee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemViewDocumentsEmployeeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The five checks run in constructor order. A null result breaks out with id set to that
        // view, skipping every later lookup.
        missingId: {
            // The id _passport_date binds to the field PassportDate. The educations row binding
            // uses the same id, which causes no clash because each bind searches only beneath its
            // own rootView.
            id = R.id._passport_date;
            ImageView PassportDate = ViewBindings.findChildViewById(rootView, id);
            if (PassportDate == null) {
                break missingId;
            }

            id = R.id.count_of_files_text_view;
            TextView countOfFilesTextView = ViewBindings.findChildViewById(rootView, id);
            if (countOfFilesTextView == null) {
                break missingId;
            }

            id = R.id.exp_date_text_view;
            TextView expDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (expDateTextView == null) {
                break missingId;
            }

            // A layout lacking only type_name_text_view fails here after three successful lookups,
            // and type_number_text_view is never searched.
            id = R.id.type_name_text_view;
            TextView typeNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (typeNameTextView == null) {
                break missingId;
            }

            id = R.id.type_number_text_view;
            TextView typeNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (typeNumberTextView == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout.
            return new RvItemViewDocumentsEmployeeBinding((LinearLayout) rootView, PassportDate,
                    countOfFilesTextView, expDateTextView, typeNameTextView, typeNumberTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
