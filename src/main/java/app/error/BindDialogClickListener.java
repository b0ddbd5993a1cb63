/*
 * Handles both buttons of the bind-error dialog by the id given at construction. Id 0 puts the
 * extra "opt" = "bind" on the host activity's own intent and then finishes the activity; any other
 * id only finishes it.
 */
package app.error;

import android.content.DialogInterface;

public final class BindDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final BindErrorDialogFragment fragment;

    public BindDialogClickListener(BindErrorDialogFragment bindErrorDialogFragment, int i) {
        this.id = i;
        this.fragment = bindErrorDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index passed to onClick is not read, so the branch depends only on id.
        switch (this.id) {
            case 0:
                this.fragment.requireActivity().getIntent().putExtra("opt", "bind");
                this.fragment.requireActivity().finish();
                break;
            default:
                this.fragment.requireActivity().finish();
                break;
        }
    }
}
