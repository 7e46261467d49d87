/*
 * Binds one layout's child views to typed fields so callers can use them without looking up ids
 * themselves. The inflate methods build the view tree from the activity_create_meetings layout,
 * optionally attach it to a parent, and then pass the root to bind. bind looks up every required
 * child by id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. If every lookup succeeds, bind hands the views to the private constructor, and
 * each field is then set once and never changes.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import tech.zalnonex.oca.internal.R;

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * same root. No field is ever reassigned, and no method changes view state.
 */
public final class ActivityCreateMeetingsBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout. Callers reach it only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ArrowSwitch1;

    @NonNull
    public final LinearLayout ArrowSwitch2;

    @NonNull
    public final LinearLayout ArrowSwitch3;

    @NonNull
    public final LinearLayout ArrowSwitch4;

    @NonNull
    public final LinearLayout ArrowSwitch5;

    @NonNull
    public final ImageView Calendar;

    @NonNull
    public final ImageView Description;

    /**
     * DividerMain is typed as plain View, so whatever class the layout declares for it passes the
     * cast at lookup. The ImageView and LinearLayout fields need that exact class or a subclass.
     */
    @NonNull
    public final View DividerMain;

    @NonNull
    public final ImageView Location;

    @NonNull
    public final ImageView Time;

    @NonNull
    public final ImageView Title;

    /**
     * The agenda, attendees, externalAttendees, relatedProject and remindTime groups each hold a
     * ConstraintLayout, an EditText named ...DescriptionTextView and a TextInputLayout named
     * ...TextView. Only the EditText in each group is a text field, even though the
     * TextInputLayout's name ends in TextView.
     */
    @NonNull
    public final ConstraintLayout agendaConstraint;

    @NonNull
    public final EditText agendaDescriptionTextView;

    @NonNull
    public final TextInputLayout agendaTextView;

    @NonNull
    public final ConstraintLayout attendeesConstraint;

    @NonNull
    public final EditText attendeesDescriptionTextView;

    @NonNull
    public final TextInputLayout attendeesTextView;

    @NonNull
    public final TextView calendarTextView;

    @NonNull
    public final Button cancelMeetingButton;

    @NonNull
    public final Button createMeetingButton;

    @NonNull
    public final ImageButton deleteImageButton;

    /**
     * The description and location fields pair a TextInputLayout with an EditText of their own.
     * These are descriptionTextView and itemViewMeetingLocationTextView, and the title fields do
     * the same with itemViewMeetingTitleTextView.
     */
    @NonNull
    public final TextInputLayout descriptionTextInputLayout;

    @NonNull
    public final EditText descriptionTextView;

    @NonNull
    public final ConstraintLayout externalAttendeesConstraint;

    @NonNull
    public final EditText externalAttendeesDescriptionTextView;

    @NonNull
    public final TextInputLayout externalAttendeesTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EditText itemViewMeetingLocationTextView;

    @NonNull
    public final EditText itemViewMeetingTitleTextView;

    @NonNull
    public final TextInputLayout locationTextInputLayout;

    @NonNull
    public final TextView mainInformation;

    /**
     * This ScrollView field is not related to the ViewGroup parameter named parent in inflate. It
     * is looked up by its own id in bind.
     */
    @NonNull
    public final ScrollView parent;

    @NonNull
    public final ConstraintLayout relatedProjectConstraint;

    @NonNull
    public final EditText relatedProjectDescriptionTextView;

    @NonNull
    public final TextInputLayout relatedProjectTextView;

    @NonNull
    public final ConstraintLayout remindTimeConstraint;

    @NonNull
    public final EditText remindTimeDescriptionTextView;

    @NonNull
    public final TextInputLayout remindTimeTextView;

    /**
     * The shimmer container comes from the Facebook shimmer library. It is still required like
     * every other field, so a layout without it fails bind.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextInputLayout titleTextInputLayout;

    @NonNull
    public final TextView titleToolbar;

    @NonNull
    public final ImageButton toolbarReturnImageButton;

    /**
     * Stores every reference without checks and relies on bind having rejected nulls. The
     * parameter order must match the argument order at the call in bind, because many parameters
     * share a type. Swapping two LinearLayout or EditText arguments would compile and silently
     * bind the wrong views.
     */
    private ActivityCreateMeetingsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ArrowSwitch1, @NonNull LinearLayout ArrowSwitch2,
            @NonNull LinearLayout ArrowSwitch3, @NonNull LinearLayout ArrowSwitch4,
            @NonNull LinearLayout ArrowSwitch5, @NonNull ImageView Calendar,
            @NonNull ImageView Description, @NonNull View DividerMain, @NonNull ImageView Location,
            @NonNull ImageView Time, @NonNull ImageView Title, @NonNull ConstraintLayout agendaConstraint,
            @NonNull EditText agendaDescriptionTextView, @NonNull TextInputLayout agendaTextView,
            @NonNull ConstraintLayout attendeesConstraint,
            @NonNull EditText attendeesDescriptionTextView,
            @NonNull TextInputLayout attendeesTextView, @NonNull TextView calendarTextView,
            @NonNull Button cancelMeetingButton, @NonNull Button createMeetingButton,
            @NonNull ImageButton deleteImageButton,
            @NonNull TextInputLayout descriptionTextInputLayout,
            @NonNull EditText descriptionTextView,
            @NonNull ConstraintLayout externalAttendeesConstraint,
            @NonNull EditText externalAttendeesDescriptionTextView,
            @NonNull TextInputLayout externalAttendeesTextView, @NonNull ImageView imageView,
            @NonNull EditText itemViewMeetingLocationTextView,
            @NonNull EditText itemViewMeetingTitleTextView,
            @NonNull TextInputLayout locationTextInputLayout, @NonNull TextView mainInformation,
            @NonNull ScrollView parent, @NonNull ConstraintLayout relatedProjectConstraint,
            @NonNull EditText relatedProjectDescriptionTextView,
            @NonNull TextInputLayout relatedProjectTextView,
            @NonNull ConstraintLayout remindTimeConstraint,
            @NonNull EditText remindTimeDescriptionTextView,
            @NonNull TextInputLayout remindTimeTextView,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView timeTextView,
            @NonNull TextInputLayout titleTextInputLayout, @NonNull TextView titleToolbar,
            @NonNull ImageButton toolbarReturnImageButton) {
        // The root is kept separately from the looked-up children, since bind never looks it up by
        // id.
        this.rootView = rootView;
        this.ArrowSwitch1 = ArrowSwitch1;
        this.ArrowSwitch2 = ArrowSwitch2;
        this.ArrowSwitch3 = ArrowSwitch3;
        this.ArrowSwitch4 = ArrowSwitch4;
        this.ArrowSwitch5 = ArrowSwitch5;
        this.Calendar = Calendar;
        this.Description = Description;
        this.DividerMain = DividerMain;
        this.Location = Location;
        this.Time = Time;
        this.Title = Title;
        this.agendaConstraint = agendaConstraint;
        this.agendaDescriptionTextView = agendaDescriptionTextView;
        this.agendaTextView = agendaTextView;
        this.attendeesConstraint = attendeesConstraint;
        this.attendeesDescriptionTextView = attendeesDescriptionTextView;
        this.attendeesTextView = attendeesTextView;
        this.calendarTextView = calendarTextView;
        this.cancelMeetingButton = cancelMeetingButton;
        this.createMeetingButton = createMeetingButton;
        this.deleteImageButton = deleteImageButton;
        this.descriptionTextInputLayout = descriptionTextInputLayout;
        this.descriptionTextView = descriptionTextView;
        this.externalAttendeesConstraint = externalAttendeesConstraint;
        this.externalAttendeesDescriptionTextView = externalAttendeesDescriptionTextView;
        this.externalAttendeesTextView = externalAttendeesTextView;
        this.imageView = imageView;
        this.itemViewMeetingLocationTextView = itemViewMeetingLocationTextView;
        this.itemViewMeetingTitleTextView = itemViewMeetingTitleTextView;
        this.locationTextInputLayout = locationTextInputLayout;
        this.mainInformation = mainInformation;
        this.parent = parent;
        this.relatedProjectConstraint = relatedProjectConstraint;
        this.relatedProjectDescriptionTextView = relatedProjectDescriptionTextView;
        this.relatedProjectTextView = relatedProjectTextView;
        this.remindTimeConstraint = remindTimeConstraint;
        this.remindTimeDescriptionTextView = remindTimeDescriptionTextView;
        this.remindTimeTextView = remindTimeTextView;
        this.shimmerViewContainer = shimmerViewContainer;
        this.timeTextView = timeTextView;
        this.titleTextInputLayout = titleTextInputLayout;
        this.titleToolbar = titleToolbar;
        this.toolbarReturnImageButton = toolbarReturnImageButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object bind received, now typed as LinearLayout, which satisfies the
        // ViewBinding contract.
        return rootView;
    }

    @NonNull
    public static ActivityCreateMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so the
        // root element's layout params are not applied. The result is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateMeetingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested. With true,
        // LayoutInflater returns the parent rather than the layout's root, and bind needs the
        // layout's own root. Passing parent still lets the inflater create matching layout params
        // for the root.
        View root = inflater.inflate(R.layout.activity_create_meetings, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating may succeed and bind still throw if the layout lacks a required id. In that
        // case the root may already have been added to parent when the exception leaves this
        // method.
        return bind(root);
    }

    @NonNull
    public static ActivityCreateMeetingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // A break from this labelled block skips the constructor call and jumps to the exception
        // code below, with id still holding the id that failed. For example, if all five
        // ArrowSwitch ids and _calendar are found but _description is not, id equals
        // R.id._description at the break.
        missingId: {
            // The ids are checked in ascending order of their names. When several views are
            // absent, only the first in this order is reported.
            id = R.id._arrow_switch_1;
            // findChildViewById is generic and takes its return type from this assignment. If a
            // view with this id exists but is not a LinearLayout, the cast at this line throws
            // ClassCastException, not the missing-view exception.
            LinearLayout ArrowSwitch1 = ViewBindings.findChildViewById(rootView, id);
            if (ArrowSwitch1 == null) {
                break missingId;
            }

            id = R.id._arrow_switch_2;
            LinearLayout ArrowSwitch2 = ViewBindings.findChildViewById(rootView, id);
            if (ArrowSwitch2 == null) {
                break missingId;
            }

            id = R.id._arrow_switch_3;
            LinearLayout ArrowSwitch3 = ViewBindings.findChildViewById(rootView, id);
            if (ArrowSwitch3 == null) {
                break missingId;
            }

            id = R.id._arrow_switch_4;
            LinearLayout ArrowSwitch4 = ViewBindings.findChildViewById(rootView, id);
            if (ArrowSwitch4 == null) {
                break missingId;
            }

            id = R.id._arrow_switch_5;
            LinearLayout ArrowSwitch5 = ViewBindings.findChildViewById(rootView, id);
            if (ArrowSwitch5 == null) {
                break missingId;
            }

            id = R.id._calendar;
            ImageView Calendar = ViewBindings.findChildViewById(rootView, id);
            if (Calendar == null) {
                break missingId;
            }

            id = R.id._description;
            ImageView Description = ViewBindings.findChildViewById(rootView, id);
            if (Description == null) {
                break missingId;
            }

            id = R.id._divider_main;
            // Declared as View here, so this lookup cannot fail on type. It can fail only when the
            // id is absent.
            View DividerMain = ViewBindings.findChildViewById(rootView, id);
            if (DividerMain == null) {
                break missingId;
            }

            id = R.id._location;
            ImageView Location = ViewBindings.findChildViewById(rootView, id);
            if (Location == null) {
                break missingId;
            }

            id = R.id._time;
            ImageView Time = ViewBindings.findChildViewById(rootView, id);
            if (Time == null) {
                break missingId;
            }

            id = R.id._title;
            ImageView Title = ViewBindings.findChildViewById(rootView, id);
            if (Title == null) {
                break missingId;
            }

            // From here the ids without a leading underscore are checked. They sort after the
            // underscore names, so a missing agenda view is reported only when all eleven earlier
            // views were found.
            id = R.id.agenda_constraint;
            ConstraintLayout agendaConstraint = ViewBindings.findChildViewById(rootView, id);
            if (agendaConstraint == null) {
                break missingId;
            }

            id = R.id.agenda_description_text_view;
            EditText agendaDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (agendaDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.agenda_text_view;
            TextInputLayout agendaTextView = ViewBindings.findChildViewById(rootView, id);
            if (agendaTextView == null) {
                break missingId;
            }

            id = R.id.attendees_constraint;
            ConstraintLayout attendeesConstraint = ViewBindings.findChildViewById(rootView, id);
            if (attendeesConstraint == null) {
                break missingId;
            }

            id = R.id.attendees_description_text_view;
            EditText attendeesDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (attendeesDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.attendees_text_view;
            TextInputLayout attendeesTextView = ViewBindings.findChildViewById(rootView, id);
            if (attendeesTextView == null) {
                break missingId;
            }

            id = R.id.calendar_text_view;
            TextView calendarTextView = ViewBindings.findChildViewById(rootView, id);
            if (calendarTextView == null) {
                break missingId;
            }

            // The button lookups use the Button type, so an ImageButton or other non-Button view
            // with this id would fail the cast at assignment.
            id = R.id.cancel_meeting_button;
            Button cancelMeetingButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelMeetingButton == null) {
                break missingId;
            }

            id = R.id.create_meeting_button;
            Button createMeetingButton = ViewBindings.findChildViewById(rootView, id);
            if (createMeetingButton == null) {
                break missingId;
            }

            id = R.id.delete_image_button;
            ImageButton deleteImageButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteImageButton == null) {
                break missingId;
            }

            id = R.id.description_text_input_layout;
            TextInputLayout descriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextInputLayout == null) {
                break missingId;
            }

            id = R.id.description_text_view;
            EditText descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.external_attendees_constraint;
            ConstraintLayout externalAttendeesConstraint = ViewBindings.findChildViewById(rootView, id);
            if (externalAttendeesConstraint == null) {
                break missingId;
            }

            id = R.id.external_attendees_description_text_view;
            EditText externalAttendeesDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (externalAttendeesDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.external_attendees_text_view;
            TextInputLayout externalAttendeesTextView = ViewBindings.findChildViewById(rootView, id);
            if (externalAttendeesTextView == null) {
                break missingId;
            }

            // This id is written in camelCase, unlike the others, and it is still looked up and
            // required in the same way.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.item_view_meeting_location_text_view;
            EditText itemViewMeetingLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemViewMeetingLocationTextView == null) {
                break missingId;
            }

            id = R.id.item_view_meeting_title_text_view;
            EditText itemViewMeetingTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemViewMeetingTitleTextView == null) {
                break missingId;
            }

            id = R.id.location_text_input_layout;
            TextInputLayout locationTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationTextInputLayout == null) {
                break missingId;
            }

            id = R.id.main_information;
            TextView mainInformation = ViewBindings.findChildViewById(rootView, id);
            if (mainInformation == null) {
                break missingId;
            }

            // This local shadows nothing in bind, whose only parameter is rootView. It becomes the
            // parent field in the constructor call.
            id = R.id.parent;
            ScrollView parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.related_project_constraint;
            ConstraintLayout relatedProjectConstraint = ViewBindings.findChildViewById(rootView, id);
            if (relatedProjectConstraint == null) {
                break missingId;
            }

            id = R.id.related_project_description_text_view;
            EditText relatedProjectDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (relatedProjectDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.related_project_text_view;
            TextInputLayout relatedProjectTextView = ViewBindings.findChildViewById(rootView, id);
            if (relatedProjectTextView == null) {
                break missingId;
            }

            id = R.id.remind_time_constraint;
            ConstraintLayout remindTimeConstraint = ViewBindings.findChildViewById(rootView, id);
            if (remindTimeConstraint == null) {
                break missingId;
            }

            id = R.id.remind_time_description_text_view;
            EditText remindTimeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (remindTimeDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.remind_time_text_view;
            TextInputLayout remindTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (remindTimeTextView == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.time_text_view;
            TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            id = R.id.title_text_input_layout;
            TextInputLayout titleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleTextInputLayout == null) {
                break missingId;
            }

            id = R.id.title_toolbar;
            TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (titleToolbar == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all 43 child views were
            // found and every local is non-null.
            id = R.id.toolbar_return_image_button;
            ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarReturnImageButton == null) {
                break missingId;
            }

            // The cast of rootView happens only here, so a non-LinearLayout root is detected after
            // all lookups have run.
            return new ActivityCreateMeetingsBinding((LinearLayout) rootView, ArrowSwitch1,
                    ArrowSwitch2, ArrowSwitch3, ArrowSwitch4, ArrowSwitch5, Calendar, Description,
                    DividerMain, Location, Time, Title, agendaConstraint, agendaDescriptionTextView,
                    agendaTextView, attendeesConstraint, attendeesDescriptionTextView,
                    attendeesTextView, calendarTextView, cancelMeetingButton, createMeetingButton,
                    deleteImageButton, descriptionTextInputLayout, descriptionTextView,
                    externalAttendeesConstraint, externalAttendeesDescriptionTextView,
                    externalAttendeesTextView, imageView, itemViewMeetingLocationTextView,
                    itemViewMeetingTitleTextView, locationTextInputLayout, mainInformation, parent,
                    relatedProjectConstraint, relatedProjectDescriptionTextView,
                    relatedProjectTextView, remindTimeConstraint, remindTimeDescriptionTextView,
                    remindTimeTextView, shimmerViewContainer, timeTextView, titleTextInputLayout,
                    titleToolbar, toolbarReturnImageButton);
        }
        // getResourceName turns the failed numeric id into a package:type/entry string for the
        // message. If the id is unknown to the resources, it throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned. The exception passes through inflate to its caller, and
        // the message ends with the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
