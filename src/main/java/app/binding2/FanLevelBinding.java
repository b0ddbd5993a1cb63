/*
 * Inflates the fan-level selection view and gathers its auto button and its three level buttons
 * into one object. inflate looks each button up by ID in a fixed order and builds the binding,
 * tagged variant 0, once all four are found. If a button is absent it throws, naming the first
 * missing ID. getRoot hands back the top LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmedex.uehome.R;
import viewbinding.ViewFinder;

public final class FanLevelBinding {
    // Layout this binding was created for.
    public final int variant;
    public final LinearLayout root;
    public final Button buttonAuto;
    public final Button buttonLevelOne;
    public final Button buttonLevelThree;
    public final Button buttonLevelTwo;

    /**
     * Stores the four buttons the same way for any variant; inflate passes 0.
     */
    public FanLevelBinding(LinearLayout root, Button buttonAuto, Button buttonLevelOne,
            Button buttonLevelThree, Button buttonLevelTwo, int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.root = root;
            this.buttonAuto = buttonAuto;
            this.buttonLevelOne = buttonLevelOne;
            this.buttonLevelThree = buttonLevelThree;
            this.buttonLevelTwo = buttonLevelTwo;
            return;
        }
        this.root = root;
        this.buttonAuto = buttonAuto;
        this.buttonLevelOne = buttonLevelOne;
        this.buttonLevelThree = buttonLevelThree;
        this.buttonLevelTwo = buttonLevelTwo;
    }

    /**
     * Returns root for every variant.
     */
    public LinearLayout getRoot() {
        switch (this.variant) {
            case 0: {
                return root;
            }
            default: {
                return root;
            }
        }
    }

    public static FanLevelBinding inflate(LayoutInflater inflater) {
        // The null parent and the false attach flag mean the root's own layout attributes have no
        // parent to build params from. The view also stays detached until the caller adds it
        // somewhere.
        View rootView = inflater.inflate(R.layout.view_device_set_fan_level, null, false);
        int id;
        // A null lookup breaks out of this labeled block, skipping the return and landing on the
        // throw, while id still holds the ID that failed.
        missingId: {
            id = R.id.buttonAuto;
            Button buttonAuto = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonAuto == null) {
                break missingId;
            }
            id = R.id.buttonOne;
            Button buttonLevelOne = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonLevelOne == null) {
                break missingId;
            }
            id = R.id.buttonThree;
            Button buttonLevelThree = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonLevelThree == null) {
                break missingId;
            }
            id = R.id.buttonTwo;
            Button buttonLevelTwo = (Button) ViewFinder.findChildViewById(rootView, id);
            if (buttonLevelTwo == null) {
                break missingId;
            }
            // Casting the root requires the layout's top element to be a LinearLayout, otherwise a
            // ClassCastException is thrown.
            return new FanLevelBinding((LinearLayout) rootView, buttonAuto, buttonLevelOne,
                    buttonLevelThree, buttonLevelTwo, 0);
        }
        // Example: when buttonThree is absent, the lookups stop there, buttonTwo is never
        // searched, and the message carries buttonThree's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
