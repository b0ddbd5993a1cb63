/*
 * Binds a three-item text popup menu to whichever of two layouts was inflated. inflateChannelList
 * and inflatePowerMode each inflate their own layout, find three TextViews by ID in order, and
 * build the binding tagged variant 0 or 2; a missing view throws with its resource name. The three
 * item slots map to different IDs in each layout, so callers must go by variant to know what each
 * slot is.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmedex.uehome.R;
import viewbinding.ViewFinder;

public final class PopupMenuBinding {
    // Layout this binding was created for.
    public final int variant;
    public final LinearLayout root;
    public final TextView firstItemText;
    public final TextView secondItemText;
    public final TextView thirdItemText;

    /**
     * Any variant stores the three texts in the order given, so what each slot means comes only
     * from the factory that built the binding.
     */
    public PopupMenuBinding(LinearLayout root, TextView firstItemText, TextView secondItemText,
            TextView thirdItemText, int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                this.root = root;
                this.firstItemText = firstItemText;
                this.secondItemText = secondItemText;
                this.thirdItemText = thirdItemText;
                return;
            }
            this.root = root;
            this.firstItemText = firstItemText;
            this.secondItemText = secondItemText;
            this.thirdItemText = thirdItemText;
            return;
        }
        this.root = root;
        this.firstItemText = firstItemText;
        this.secondItemText = secondItemText;
        this.thirdItemText = thirdItemText;
    }

    /**
     * Returns root whatever the variant.
     */
    public LinearLayout getRoot() {
        switch (this.variant) {
            case 0: {
                return root;
            }
            case 1: {
                return root;
            }
            default: {
                return root;
            }
        }
    }

    public static PopupMenuBinding inflateChannelList(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so placing the root is left to the caller.
        View rootView = inflater.inflate(R.layout.activity_device_air_conditioner_socket_channel_list_view_popupwindow, null, false);
        int id;
        // The first null lookup breaks out to the throw with id naming it, and later IDs are not
        // searched.
        missingId: {
            id = R.id.textCancel;
            TextView firstItemText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (firstItemText == null) {
                break missingId;
            }
            id = R.id.textDelete;
            TextView secondItemText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (secondItemText == null) {
                break missingId;
            }
            id = R.id.textEdit;
            TextView thirdItemText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (thirdItemText == null) {
                break missingId;
            }
            // Channel-list slots: first is the cancel text, second is delete, third is edit. The
            // root cast needs a LinearLayout top element, and the binding is tagged variant 0.
            return new PopupMenuBinding((LinearLayout) rootView, firstItemText, secondItemText,
                    thirdItemText, 0);
        }
        // Example: if textDelete is absent, id still equals R.id.textDelete here, and the
        // NullPointerException message ends with its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PopupMenuBinding inflatePowerMode(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.view_pop_menu_power_mode, null, false);
        int id;
        missingId: {
            // Power mode fills the slots in a different order: first is the auto text, second is
            // cancel, third is manual. So slot two here is cancel, not delete.
            id = R.id.text_auto;
            TextView firstItemText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (firstItemText == null) {
                break missingId;
            }
            id = R.id.text_cancel;
            TextView secondItemText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (secondItemText == null) {
                break missingId;
            }
            id = R.id.text_manual;
            TextView thirdItemText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (thirdItemText == null) {
                break missingId;
            }
            // Tagged variant 2, which lets callers tell it apart from the channel-list menu, where
            // slot one is cancel instead of auto.
            return new PopupMenuBinding((LinearLayout) rootView, firstItemText, secondItemText,
                    thirdItemText, 2);
        }
        // Same failure path as the channel-list menu: id names the first power-mode text that was
        // not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
