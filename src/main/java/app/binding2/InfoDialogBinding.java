/*
 * Holds the views of two different screens in one class: the first constructor fills the eleven
 * sheet text items and leaves the smart-configuration fields null, and the second fills those
 * fields and leaves the text items null. inflate parses R.layout.info_dialog without a parent and
 * hands the tree to bind, which looks up each required id in turn and builds the binding through
 * the first constructor. The fields are public and not final, so callers read them directly and
 * can also replace them. getRoot returns whichever root the constructor received.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.app.SlipButton;
import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the device menu sheet (ten items over a cancel item, in a ScrollView), and the views of
 * the new smart-configuration screen, which builds this binding itself.
 */
public final class InfoDialogBinding {

    /**
     * Typed as View so that both constructors can store their root here: a ViewGroup for the menu
     * sheet and a LinearLayout for the smart-configuration screen.
     */
    public View root;
    /**
     * textItem0 to textCancel are set by the first constructor and stay null in a binding made by
     * the second.
     */
    public TextView textItem0;
    public TextView textItem1;
    public TextView textItem2;
    public TextView textItem3;
    public TextView textItem4;
    public TextView textItem5;
    public TextView textItem6;
    public TextView textItem7;
    public TextView textItem8;
    public TextView textItem9;
    public TextView textCancel;
    /**
     * addConfig to toolbar are set by the second constructor and stay null in a binding made by
     * inflate or the first constructor.
     */
    public ImageView addConfig;
    public LinearLayout layoutSmartOn;
    public ListView listView;
    public RadioButton radioAcAeration;
    public RadioButton radioAcCool;
    public RadioButton radioAcHeat;
    public RadioButton radioAllHeat;
    public RadioButton radioFloorHeat;
    public RadioGroup radioGroup;
    public SlipButton slipButton;
    public MaterialToolbar toolbar;

    /**
     * bind calls this constructor once all eleven views are found; it casts the inflated root to
     * ViewGroup first, so a root that is not a ViewGroup fails there with ClassCastException.
     */
    public InfoDialogBinding(android.view.ViewGroup root, TextView textItem0, TextView textItem1, TextView textItem2, TextView textItem3, TextView textItem4, TextView textItem5, TextView textItem6, TextView textItem7, TextView textItem8, TextView textItem9, TextView textCancel) {
        this.root = root;
        this.textItem0 = textItem0;
        this.textItem1 = textItem1;
        this.textItem2 = textItem2;
        this.textItem3 = textItem3;
        this.textItem4 = textItem4;
        this.textItem5 = textItem5;
        this.textItem6 = textItem6;
        this.textItem7 = textItem7;
        this.textItem8 = textItem8;
        this.textItem9 = textItem9;
        this.textCancel = textCancel;
    }

    /**
     * Takes a LinearLayout root, which still fits the View-typed root field, so getRoot works for
     * this screen as well.
     */
    public InfoDialogBinding(LinearLayout root, ImageView addConfig, LinearLayout layoutSmartOn, ListView listView, RadioButton radioAcAeration, RadioButton radioAcCool, RadioButton radioAcHeat, RadioButton radioAllHeat, RadioButton radioFloorHeat, RadioGroup radioGroup, SlipButton slipButton, MaterialToolbar toolbar) {
        this.root = root;
        this.addConfig = addConfig;
        this.layoutSmartOn = layoutSmartOn;
        this.listView = listView;
        this.radioAcAeration = radioAcAeration;
        this.radioAcCool = radioAcCool;
        this.radioAcHeat = radioAcHeat;
        this.radioAllHeat = radioAllHeat;
        this.radioFloorHeat = radioFloorHeat;
        this.radioGroup = radioGroup;
        this.slipButton = slipButton;
        this.toolbar = toolbar;
    }

    /**
     * Returns the stored root with its static type widened to View; a caller that needs ViewGroup
     * or LinearLayout methods must cast it.
     */
    public View getRoot() {
        return root;
    }

    /**
     * A null parent with attachToRoot false means the XML root gets no layout params from a
     * container and is not attached anywhere; the caller adds getRoot() itself.
     */
    public static InfoDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.info_dialog, null, false));
    }

    /**
     * Binds the views of R.layout.info_dialog. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static InfoDialogBinding bind(View rootView) {
        // id always holds the id currently being looked up, so after a break it names exactly the
        // view that was not found.
        int id;
        // Every failed lookup breaks out of this labelled block; the block's last statement
        // returns, so control reaches the code after it only by a break.
        missingId: {
            id = R.id.text_item0;
            // findChildViewById searches the views under rootView; its generic result is checked
            // against the declared type on assignment, so a view of another class with this id
            // throws ClassCastException instead of breaking.
            TextView textItem0 = ViewBindings.findChildViewById(rootView, id);
            if (textItem0 == null) {
                break missingId;
            }
            id = R.id.text_item1;
            TextView textItem1 = ViewBindings.findChildViewById(rootView, id);
            if (textItem1 == null) {
                break missingId;
            }
            id = R.id.text_item2;
            TextView textItem2 = ViewBindings.findChildViewById(rootView, id);
            if (textItem2 == null) {
                break missingId;
            }
            id = R.id.text_item3;
            TextView textItem3 = ViewBindings.findChildViewById(rootView, id);
            if (textItem3 == null) {
                break missingId;
            }
            id = R.id.text_item4;
            TextView textItem4 = ViewBindings.findChildViewById(rootView, id);
            if (textItem4 == null) {
                break missingId;
            }
            id = R.id.text_item5;
            TextView textItem5 = ViewBindings.findChildViewById(rootView, id);
            if (textItem5 == null) {
                break missingId;
            }
            id = R.id.text_item6;
            TextView textItem6 = ViewBindings.findChildViewById(rootView, id);
            if (textItem6 == null) {
                break missingId;
            }
            id = R.id.text_item7;
            TextView textItem7 = ViewBindings.findChildViewById(rootView, id);
            if (textItem7 == null) {
                break missingId;
            }
            id = R.id.text_item8;
            TextView textItem8 = ViewBindings.findChildViewById(rootView, id);
            if (textItem8 == null) {
                break missingId;
            }
            id = R.id.text_item9;
            TextView textItem9 = ViewBindings.findChildViewById(rootView, id);
            if (textItem9 == null) {
                break missingId;
            }
            id = R.id.text_cancel;
            TextView textCancel = ViewBindings.findChildViewById(rootView, id);
            if (textCancel == null) {
                break missingId;
            }
            // Reached only after all eleven lookups returned non-null views.
            return new InfoDialogBinding((android.view.ViewGroup) rootView, textItem0, textItem1, textItem2, textItem3, textItem4, textItem5, textItem6, textItem7, textItem8, textItem9, textCancel);
        }
        // getResourceName returns the full name in package:type/entry form, so a missing
        // text_cancel gives a name ending in id/text_cancel.
        String missingName = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced; the message is the
        // fixed prefix followed by the resource name from the previous step.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
