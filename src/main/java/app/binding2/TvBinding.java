/*
 * Holds the views of the R.layout.activity_device_air_conditioner_socket_tv layout in final
 * fields, so a screen reaches them without looking them up by id. inflate builds that layout with
 * no parent and passes its root to bind. bind looks up each required child by id in a fixed order,
 * then either calls the constructor with all of them or throws naming the first id that was not
 * found. The constructor only stores its arguments, so only a binding built through bind is sure
 * to hold non-null views of the declared types. Because inflate attaches nothing, callers must
 * place getRoot() into their own view hierarchy for any of these views to show.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the TV remote screen.
 */
public final class TvBinding {

    /**
     * The inflated root, reached through getRoot; bind casts it to LinearLayout, so a layout whose
     * root is another class fails there with ClassCastException.
     */
    private final LinearLayout rootView;
    /**
     * ImageButtons found under the matching R.id.btn_* ids; bind requires every one, so a layout
     * lacking any of them yields no binding at all.
     */
    public final ImageButton btnBack;
    public final ImageButton btnBottom;
    public final ImageButton btnChannelAdd;
    public final ImageButton btnChannelReduce;
    public final ImageButton btnHome;
    public final ImageButton btnLeft;
    public final ImageButton btnMenu;
    public final ImageButton btnMute;
    public final ImageButton btnOk;
    public final ImageButton btnPower;
    public final ImageButton btnRight;
    public final ImageButton btnSignalSource;
    public final ImageButton btnTop;
    public final ImageButton btnVolumeAdd;
    public final ImageButton btnVolumeReduce;
    /**
     * TextViews found under R.id.text0 through R.id.text9; bind requires all ten.
     */
    public final TextView text0;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;
    /**
     * Found under R.id.text_delete and R.id.text_jump; bind looks these up after the ten numbered
     * text views.
     */
    public final TextView textDelete;
    public final TextView textJump;
    /**
     * Looked up last in bind, so it is named in the exception only when every other view was
     * found.
     */
    public final MaterialToolbar toolbar;

    /**
     * Assigns each argument to the field of the same name without checking it; the null checks
     * exist only in bind, so a direct caller must supply every view itself.
     */
    public TvBinding(LinearLayout rootView, ImageButton btnBack, ImageButton btnBottom, ImageButton btnChannelAdd, ImageButton btnChannelReduce, ImageButton btnHome, ImageButton btnLeft, ImageButton btnMenu, ImageButton btnMute, ImageButton btnOk, ImageButton btnPower, ImageButton btnRight, ImageButton btnSignalSource, ImageButton btnTop, ImageButton btnVolumeAdd, ImageButton btnVolumeReduce, TextView text0, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView textDelete, TextView textJump, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBottom = btnBottom;
        this.btnChannelAdd = btnChannelAdd;
        this.btnChannelReduce = btnChannelReduce;
        this.btnHome = btnHome;
        this.btnLeft = btnLeft;
        this.btnMenu = btnMenu;
        this.btnMute = btnMute;
        this.btnOk = btnOk;
        this.btnPower = btnPower;
        this.btnRight = btnRight;
        this.btnSignalSource = btnSignalSource;
        this.btnTop = btnTop;
        this.btnVolumeAdd = btnVolumeAdd;
        this.btnVolumeReduce = btnVolumeReduce;
        this.text0 = text0;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.textDelete = textDelete;
        this.textJump = textJump;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root that bind received, which is the top of the inflated hierarchy; inflate
     * does not attach it anywhere.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and attachToRoot false the new hierarchy stays detached, and
     * LayoutInflater then ignores the root's own layout_ attributes because there is no parent to
     * build layout params from. Each call inflates a fresh hierarchy and returns a new binding.
     */
    public static TvBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_device_air_conditioner_socket_tv, null, false));
    }

    /**
     * Binds the views of R.layout.activity_device_air_conditioner_socket_tv. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static TvBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that returned null and can name it in the exception.
        int id;
        // Any lookup that returns null breaks out of this block, which skips every later lookup
        // and the constructor; the method only returns from inside it, once all views were found.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id. Its generic result is cast to ImageButton on assignment, so a view with this
            // id but another class throws ClassCastException here rather than taking the
            // missing-id exit.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_bottom;
            ImageButton btnBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnBottom == null) {
                break missingId;
            }
            id = R.id.btn_channel_add;
            ImageButton btnChannelAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnChannelAdd == null) {
                break missingId;
            }
            id = R.id.btn_channel_reduce;
            ImageButton btnChannelReduce = ViewBindings.findChildViewById(rootView, id);
            if (btnChannelReduce == null) {
                break missingId;
            }
            id = R.id.btn_home;
            ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }
            id = R.id.btn_left;
            ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }
            id = R.id.btn_menu;
            ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                break missingId;
            }
            id = R.id.btn_mute;
            ImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
            if (btnMute == null) {
                break missingId;
            }
            id = R.id.btn_ok;
            ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.btn_power;
            ImageButton btnPower = ViewBindings.findChildViewById(rootView, id);
            if (btnPower == null) {
                break missingId;
            }
            id = R.id.btn_right;
            ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }
            id = R.id.btn_signal_source;
            ImageButton btnSignalSource = ViewBindings.findChildViewById(rootView, id);
            if (btnSignalSource == null) {
                break missingId;
            }
            id = R.id.btn_top;
            ImageButton btnTop = ViewBindings.findChildViewById(rootView, id);
            if (btnTop == null) {
                break missingId;
            }
            id = R.id.btn_volume_add;
            ImageButton btnVolumeAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnVolumeAdd == null) {
                break missingId;
            }
            id = R.id.btn_volume_reduce;
            ImageButton btnVolumeReduce = ViewBindings.findChildViewById(rootView, id);
            if (btnVolumeReduce == null) {
                break missingId;
            }
            // The text views are checked after all the buttons and in their listed order, so with
            // several missing the message names the earliest one: with text3 and text_jump both
            // absent, the exception reports text3.
            id = R.id.text0;
            TextView text0 = ViewBindings.findChildViewById(rootView, id);
            if (text0 == null) {
                break missingId;
            }
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }
            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }
            id = R.id.text5;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }
            id = R.id.text6;
            TextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }
            id = R.id.text7;
            TextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }
            id = R.id.text8;
            TextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }
            id = R.id.text9;
            TextView text9 = ViewBindings.findChildViewById(rootView, id);
            if (text9 == null) {
                break missingId;
            }
            id = R.id.text_delete;
            TextView textDelete = ViewBindings.findChildViewById(rootView, id);
            if (textDelete == null) {
                break missingId;
            }
            id = R.id.text_jump;
            TextView textJump = ViewBindings.findChildViewById(rootView, id);
            if (textJump == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The view is cast to MaterialToolbar on assignment, so a view of another class under
            // this id fails that cast instead of the null check.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded, so all view arguments are non-null; the
            // cast of the root is the one type check that the missing-id exit does not cover.
            return new TvBinding((LinearLayout) rootView, btnBack, btnBottom, btnChannelAdd, btnChannelReduce, btnHome, btnLeft, btnMenu, btnMute, btnOk, btnPower, btnRight, btnSignalSource, btnTop, btnVolumeAdd, btnVolumeReduce, text0, text1, text2, text3, text4, text5, text6, text7, text8, text9, textDelete, textJump, toolbar);
        }
        // getResourceName gives the full package:type/entry name of the id, so a missing btn_mute
        // yields a name ending in id/btn_mute.
        String missingName = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
