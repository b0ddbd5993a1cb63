/*
 * Holds the consent screen's agree and cancel buttons, its check box and its message text under
 * one root layout.
 */
package bindings;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the instruction (privacy consent) screen.
 */
public final class InstructionBinding {

    private final LinearLayout rootView;
    public final Button buttonAgree;
    /**
     * Typed MaterialButton while buttonAgree is a plain Button, so only the cancel button offers
     * the Material button methods through its field.
     */
    public final MaterialButton buttonCancel;
    public final CheckBox checkBox;
    public final TextView textMessage;

    public InstructionBinding(LinearLayout rootView, Button buttonAgree, MaterialButton buttonCancel, CheckBox checkBox, TextView textMessage) {
        this.rootView = rootView;
        this.buttonAgree = buttonAgree;
        this.buttonCancel = buttonCancel;
        this.checkBox = checkBox;
        this.textMessage = textMessage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
