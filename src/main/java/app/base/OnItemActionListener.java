package app.base;

import android.view.View;

/**
 * Click handler that receives the clicked view and the caller-supplied int i.
 */
public interface OnItemActionListener {
    void onItemClick(View view, int i);
}
