/*
 * Gives typed access to six views of one layout plus its ConstraintLayout root. Both inflate
 * overloads build the tree from the layout resource and defer to bind. bind resolves each child by
 * id in a fixed order and throws at the first absent one, naming it. A returned instance therefore
 * holds a non-null reference for every field, including the WebView and progress bar.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class ActivityDocumentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A TextView, despite sharing naming with the toolbar; the type is checked when bind assigns the
   * lookup result.
   */
  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final Toolbar toolbar8;

  @NonNull
  public final ImageButton toolbarDownloadImageView;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  @NonNull
  public final WebView webView;

  private ActivityDocumentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleToolbar, @NonNull Toolbar toolbar8,
      @NonNull ImageButton toolbarDownloadImageView, @NonNull ImageButton toolbarReturnImageButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleToolbar = titleToolbar;
    this.toolbar8 = toolbar8;
    this.toolbarDownloadImageView = toolbarDownloadImageView;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root keeps default layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attaching, when asked for, happens in the next step
    // with parent required to be non-null.
    View root = inflater.inflate(R.layout.activity_document_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // Checks run in constructor argument order: progress_bar first, web_view last. If progress_bar
    // and web_view are both absent, only progress_bar is named, because the first failed check
    // leaves the block.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      // toolbar8 is the id as it stands in the layout. The looked-up view must be an androidx
      // Toolbar, or the generic assignment throws ClassCastException.
      id = R.id.toolbar8;
      Toolbar toolbar8 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar8 == null) {
        break missingId;
      }

      id = R.id.toolbar_download_image_view;
      ImageButton toolbarDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownloadImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new ActivityDocumentDetailBinding((ConstraintLayout) rootView, progressBar,
          titleToolbar, toolbar8, toolbarDownloadImageView, toolbarReturnImageButton, webView);
    }
    // The name comes from the id left by the failed lookup, so it always matches the view that
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
