/*
 * Holds the views of one inflated layout in a root slot and six generic Object slots, with an
 * integer tag set by whichever of ten constructors ran. Each overload differs in parameter types,
 * so the static types of the arguments pick the variant. The parameter order often differs from
 * the order of the fields. inflate builds variant 8 from the week-config dialog layout, looking up
 * five child views by id and throwing with the missing id's name. getRoot defers to getRootLayout,
 * which switches on the tag to choose between rootLayout and primaryView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmedex.uehome.R;

import androidx.viewbinding.ViewBindings;

public final class DialogWeekConfigBinding {

    public final int layoutVariant;
    /**
     * In variant 6 this holds an ImageView, and in variants 0 and 5 a LinearLayout that
     * getRootLayout does not return; in the other variants it is the returned root.
     */
    public final Object rootLayout;
    public final Object primaryView;
    public final Object secondaryView;
    public final Object tertiaryView;
    public final Object quaternaryView;
    /**
     * A TextView in most variants, but a Button in variants 1, 2 and 4.
     */
    public final Object headerView;
    /**
     * A MaterialToolbar only in variants 1 to 6. Variant 7 stores a SwitchCompat, 8 a TextView, 9
     * any View and 0 a ZXingView.
     */
    public final Object toolbar;

    /**
     * Variant 7 is declared first. The two SwitchCompats go to secondaryView and toolbar, and the
     * TextView goes to headerView.
     */
    public DialogWeekConfigBinding(LinearLayout rootLayout, LinearLayout tertiaryView, LinearLayout quaternaryView, LinearLayout primaryView, SwitchCompat secondaryView, SwitchCompat toolbar, TextView headerView) {
        this.layoutVariant = 7;
        this.rootLayout = rootLayout;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.toolbar = toolbar;
        this.headerView = headerView;
    }

    /**
     * Same shape as the variant-2 constructor except the fifth argument, a TextInputLayout here
     * and an EditText there, which is what selects between the two.
     */
    public DialogWeekConfigBinding(LinearLayout rootLayout, EditText primaryView, EditText secondaryView, EditText tertiaryView, TextInputLayout quaternaryView, Button headerView, MaterialToolbar toolbar) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.headerView = headerView;
        this.toolbar = toolbar;
    }

    public DialogWeekConfigBinding(LinearLayout rootLayout, EditText primaryView, EditText secondaryView, EditText tertiaryView, EditText quaternaryView, Button headerView, MaterialToolbar toolbar) {
        this.layoutVariant = 2;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.headerView = headerView;
        this.toolbar = toolbar;
    }

    /**
     * In this variant the Button is stored in tertiaryView, not headerView.
     */
    public DialogWeekConfigBinding(LinearLayout rootLayout, TextView headerView, EditText primaryView, EditText secondaryView, Button tertiaryView, TextView quaternaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 3;
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.toolbar = toolbar;
    }

    /**
     * Differs from variant 1 by taking a LinearLayout where that variant takes its first EditText;
     * the LinearLayout is stored in tertiaryView.
     */
    public DialogWeekConfigBinding(LinearLayout rootLayout, LinearLayout tertiaryView, EditText primaryView, EditText secondaryView, TextInputLayout quaternaryView, Button headerView, MaterialToolbar toolbar) {
        this.layoutVariant = 4;
        this.rootLayout = rootLayout;
        this.tertiaryView = tertiaryView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.quaternaryView = quaternaryView;
        this.headerView = headerView;
        this.toolbar = toolbar;
    }

    /**
     * The first parameter is the FrameLayout stored in primaryView, which getRootLayout returns
     * for this variant; the LinearLayout in rootLayout is not returned.
     */
    public DialogWeekConfigBinding(FrameLayout primaryView, LinearLayout rootLayout, TabLayout secondaryView, TextView headerView, TextView tertiaryView, TextView quaternaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 5;
        this.primaryView = primaryView;
        this.rootLayout = rootLayout;
        this.secondaryView = secondaryView;
        this.headerView = headerView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.toolbar = toolbar;
    }

    /**
     * rootLayout holds an ImageView here; getRootLayout never casts it and returns the FrameLayout
     * in primaryView instead.
     */
    public DialogWeekConfigBinding(FrameLayout primaryView, ImageView secondaryView, ImageView rootLayout, ListView tertiaryView, TextView headerView, TextView quaternaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 6;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.rootLayout = rootLayout;
        this.tertiaryView = tertiaryView;
        this.headerView = headerView;
        this.quaternaryView = quaternaryView;
        this.toolbar = toolbar;
    }

    /**
     * The last three slots accept any View, so their runtime types are not fixed by this
     * constructor.
     */
    public DialogWeekConfigBinding(LinearLayout rootLayout, MaterialButton primaryView, AppCompatSeekBar secondaryView, TextView headerView, View tertiaryView, View quaternaryView, View toolbar) {
        this.layoutVariant = 9;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.headerView = headerView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.toolbar = toolbar;
    }

    /**
     * The constructor inflate uses; inflate passes the same LinearLayout as both rootLayout and
     * tertiaryView.
     */
    public DialogWeekConfigBinding(LinearLayout rootLayout, LinearLayout tertiaryView, Button primaryView, Button secondaryView, ListView quaternaryView, TextView headerView, TextView toolbar) {
        this.layoutVariant = 8;
        this.rootLayout = rootLayout;
        this.tertiaryView = tertiaryView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.quaternaryView = quaternaryView;
        this.headerView = headerView;
        this.toolbar = toolbar;
    }

    /**
     * Variant 0 stores a ZXingView in toolbar; its root is returned from primaryView, a
     * RelativeLayout.
     */
    public DialogWeekConfigBinding(RelativeLayout primaryView, ImageView secondaryView, LinearLayout rootLayout, LinearLayout tertiaryView, LinearLayout quaternaryView, TextView headerView, ZXingView toolbar) {
        this.layoutVariant = 0;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.rootLayout = rootLayout;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.headerView = headerView;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent, so the caller must attach the root. Lookups run in the order close
     * button, ok button, list view, action text, title, and stop at the first one that returns
     * null. n keeps the id of that lookup for the exception message.
     */
    public static DialogWeekConfigBinding inflate(LayoutInflater layoutInflater) {
        int n = R.layout.view_dialog_week_config;
        View view = layoutInflater.inflate(n, null, false);
        // The cast happens before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view message.
        LinearLayout linearLayout = (LinearLayout)view;
        n = R.id.button_close;
        Button buttonClose = (Button)ViewBindings.findChildViewById(view, n);
        if (buttonClose != null) {
            n = R.id.button_ok;
            Button buttonOk = (Button)ViewBindings.findChildViewById(view, n);
            if (buttonOk != null) {
                n = R.id.list_view;
                ListView listView = (ListView)ViewBindings.findChildViewById(view, n);
                if (listView != null) {
                    n = R.id.text_action;
                    TextView textAction = (TextView)ViewBindings.findChildViewById(view, n);
                    if (textAction != null) {
                        n = R.id.text_title;
                        TextView textTitle = (TextView)ViewBindings.findChildViewById(view, n);
                        if (textTitle != null) {
                            // The root fills both rootLayout and tertiaryView. The buttons go to
                            // primaryView and secondaryView, the list to quaternaryView, the
                            // action text to headerView and the title to toolbar.
                            return new DialogWeekConfigBinding(linearLayout, linearLayout, buttonClose, buttonOk, listView, textAction, textTitle);
                        }
                    }
                }
            }
        }
        // n holds the id of the lookup that returned null, for example R.id.list_view if the list
        // is absent.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Variants 0, 5 and 6 return primaryView, where their root is; the others return rootLayout.
     */
    /**
     * The root view, as getRootLayout gives it.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public View getRootLayout() {
        // Variants 1 to 4 and 7 to 9 cast rootLayout to LinearLayout, which their constructors
        // guarantee. Variants 0, 5 and 6 return primaryView instead: a RelativeLayout in variant 0
        // and a FrameLayout in variants 5 and 6.
        switch (this.layoutVariant) {
            default: {
                return (LinearLayout)this.rootLayout;
            }
            case 9: {
                return (LinearLayout)this.rootLayout;
            }
            case 8: {
                return (LinearLayout)this.rootLayout;
            }
            case 7: {
                return (LinearLayout)this.rootLayout;
            }
            case 4: {
                return (LinearLayout)this.rootLayout;
            }
            case 3: {
                return (LinearLayout)this.rootLayout;
            }
            case 2: {
                return (LinearLayout)this.rootLayout;
            }
            case 1: {
                return (LinearLayout)this.rootLayout;
            }
            case 6: case 5:
            case 0: {
                return (View)this.primaryView;
            }
        }
    }
}
