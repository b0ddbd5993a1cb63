/*
 * Holds the views of the power input dialog. inflate builds the layout with no parent, and bind
 * finds the text field by id and wraps it with the root. The root is cast to ConstraintLayout, so
 * the layout's top view has to be one.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;

/**
 * Views of the dialog where a power value is typed in.
 */
public final class DialogPowerInputBinding {

    public final ConstraintLayout root;
    public final EditText editText;

    public DialogPowerInputBinding(ConstraintLayout root, EditText editText) {
        this.root = root;
        this.editText = editText;
    }

    public static DialogPowerInputBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a parent until it is placed
        // into one.
        return bind(inflater.inflate(R.layout.dialog_power_input, null, false));
    }

    /**
     * Binds the views of R.layout.dialog_power_input. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static DialogPowerInputBinding bind(View rootView) {
        // id keeps the id looked up last, so the error after the block gives the missing view's
        // full resource name, in the form package:id/name.
        int id;
        missingId: {
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            return new DialogPowerInputBinding((ConstraintLayout) rootView, editText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
