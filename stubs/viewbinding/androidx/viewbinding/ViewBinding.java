// Stands in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which Maven Central
// does not serve: the interface of a generated view binding.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
