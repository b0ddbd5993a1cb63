/*
 * Gathers the views of several unrelated screens in one class: each of the four constructors fills
 * only that screen's fields and every other field stays null, so a caller may read only the fields
 * that its own constructor set.
 */
package binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.app.util.MyGridView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the sub-device name dialog and of the KP5C3 socket, add-group and KD5P601 time list
 * screens; each caller builds this binding itself.
 */
public final class ActivityBinding {

    /**
     * The fields are not final, so any holder can replace a view after construction.
     */
    private LinearLayout rootView;
    public TextView cancel;
    public TextView confirm;
    public EditText input;
    /**
     * Besides rootView, textMsg is the one field shared by two constructors (the first and the
     * fourth), and toolbar is shared by the last three; every other field belongs to a single
     * screen.
     */
    public TextView textMsg;
    public LinearLayout layoutContent;
    public RecyclerView recyclerView;
    public TextView textSearch;
    public MaterialToolbar toolbar;
    public Button nextButton;
    public EditText groupNameEdit;
    public MyGridView gridView;
    public ImageButton imageButtonAdd;
    public ListView listView;

    /**
     * All four constructors take a root plus four views, and Java tells them apart only by
     * parameter types: for example, Button then EditText selects the add-group form, and
     * ImageButton then ListView selects the time list.
     */
    public ActivityBinding(LinearLayout rootView, TextView cancel, TextView confirm, EditText input, TextView textMsg) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.input = input;
        this.textMsg = textMsg;
    }

    public ActivityBinding(LinearLayout rootView, LinearLayout layoutContent, RecyclerView recyclerView, TextView textSearch, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.recyclerView = recyclerView;
        this.textSearch = textSearch;
        this.toolbar = toolbar;
    }

    public ActivityBinding(LinearLayout rootView, Button nextButton, EditText groupNameEdit, MyGridView gridView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.groupNameEdit = groupNameEdit;
        this.gridView = gridView;
        this.toolbar = toolbar;
    }

    public ActivityBinding(LinearLayout rootView, ImageButton imageButtonAdd, ListView listView, TextView textMsg, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.imageButtonAdd = imageButtonAdd;
        this.listView = listView;
        this.textMsg = textMsg;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
