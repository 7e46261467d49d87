package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** Stand-in (stubs/) for androidx.databinding:viewbinding, which Maven Central does not serve. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
