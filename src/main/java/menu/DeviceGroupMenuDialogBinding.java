/*
 * Builds the sheet's views in two steps: inflate creates the layout without attaching it to a
 * parent, and bind looks up the six text views by id in order and wraps them with the root. The
 * lookups share one id variable inside a labeled block, so the first failed lookup breaks out with
 * that id still set, and the code after the block turns it into the message. A binding is returned
 * only when all six views exist.
 */
package menu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;

/**
 * Views of the menu sheet of the group thermostat screens: a main item, four more items and
 * cancel.
 */
public final class DeviceGroupMenuDialogBinding {

    /**
     * The inflated layout's top view; bind casts it to LinearLayout, so a layout whose top element
     * is another type throws ClassCastException.
     */
    public final LinearLayout root;
    public final TextView mainItem;
    public final TextView secondItem;
    public final TextView thirdItem;
    public final TextView fourthItem;
    public final TextView fifthItem;
    public final TextView cancel;

    public DeviceGroupMenuDialogBinding(LinearLayout root, TextView mainItem, TextView secondItem, TextView thirdItem, TextView fourthItem, TextView fifthItem, TextView cancel) {
        this.root = root;
        this.mainItem = mainItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.cancel = cancel;
    }

    public static DeviceGroupMenuDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back unattached for the caller
        // to place.
        return bind(inflater.inflate(R.layout.device_group_menu_dialog, null, false));
    }

    /**
     * Binds the views of R.layout.device_group_menu_dialog. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static DeviceGroupMenuDialogBinding bind(View rootView) {
        // Assigned before each lookup, never after, so after a break it holds exactly the id that
        // was missing.
        int id;
        missingId: {
            id = R.id.main_item;
            TextView mainItem = ViewBindings.findChildViewById(rootView, id);
            if (mainItem == null) {
                break missingId;
            }
            id = R.id.second_item;
            TextView secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            id = R.id.third_item;
            TextView thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }
            id = R.id.fourth_item;
            TextView fourthItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthItem == null) {
                break missingId;
            }
            id = R.id.fifth_item;
            TextView fifthItem = ViewBindings.findChildViewById(rootView, id);
            if (fifthItem == null) {
                break missingId;
            }
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            return new DeviceGroupMenuDialogBinding((LinearLayout) rootView, mainItem, secondItem, thirdItem, fourthItem, fifthItem, cancel);
        }
        // getResourceName gives the id's full resource name, such as package:id/cancel, which
        // reads better in the message than the number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
