/*
 * Holds the views of one inflated layout in a root slot and five generic Object slots, with an
 * integer tag recording which of fifteen constructors filled them. Each constructor accepts a
 * fixed combination of view types, so Java picks the variant from the static types of the
 * arguments. The parameter order often differs from the order of the fields. inflate builds only
 * variant 14, from the time-picker dialog layout: it looks up five child views by id and throws
 * with the missing id's name if one is absent. getRoot and getRootLayout switch on the tag and
 * return the root cast to the type that variant's constructor accepted.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenmedex.uehome.R;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewbinding.ViewBindings;

public final class DialogTimePickerBinding {

    /**
     * Values 0 to 15 are used. Each constructor sets exactly one value.
     */
    public final int layoutVariant;
    /**
     * Typed as Object because the constructors pass different layout classes; read it through
     * getRootLayout, which returns it as a View.
     */
    public final Object rootLayout;
    /**
     * Like the other Object slots, its runtime type depends on the variant: for example, a Button
     * in variant 14, a FrameLayout in variants 6 and 9, and a BarChart in variant 12.
     */
    public final Object primaryView;
    public final Object secondaryView;
    public final Object tertiaryView;
    public final Object quaternaryView;
    /**
     * Holds a MaterialToolbar only in variants 0 to 10. Variant 11 stores an EditText here,
     * variants 12 and 13 a TextView, and variant 14 the TimePicker, so callers must cast according
     * to layoutVariant.
     */
    public final Object toolbar;
    /**
     * The same views under the names their screens read: the chart of variant 12 and the three
     * power readings of variant 13 (real-time, today's and yesterday's maximum).
     */
    public BarChart chart;
    /**
     * These three fields, like chart, stay null unless the variant-13 (or variant-12) constructor
     * runs. They hold the same references as the Object slots, not separate views.
     */
    public TextView textPower;
    public TextView textPowerFirst;
    public TextView textPowerSecond;

    /**
     * Differs from the variant-14 constructor only in its last parameter: a MaterialToolbar
     * argument selects this one and a TimePicker selects variant 14.
     */
    public DialogTimePickerBinding(LinearLayout rootLayout, Button primaryView, Button secondaryView, TextView tertiaryView, TextView quaternaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.toolbar = toolbar;
    }

    /**
     * The FrameLayout root and the TextView in second position distinguish this from variant 0.
     * That second argument is stored in tertiaryView, not primaryView.
     */
    public DialogTimePickerBinding(FrameLayout rootLayout, TextView tertiaryView, Button primaryView, Button secondaryView, TextView quaternaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.tertiaryView = tertiaryView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.quaternaryView = quaternaryView;
        this.toolbar = toolbar;
    }

    /**
     * The LinearLayout passed second is stored as secondaryView, and the ListView as
     * quaternaryView.
     */
    public DialogTimePickerBinding(LinearLayout rootLayout, LinearLayout secondaryView, Button primaryView, ListView quaternaryView, TextView tertiaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 2;
        this.rootLayout = rootLayout;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.quaternaryView = quaternaryView;
        this.tertiaryView = tertiaryView;
        this.toolbar = toolbar;
    }

    public DialogTimePickerBinding(LinearLayout rootLayout, Button primaryView, EditText secondaryView, LinearLayout quaternaryView, TextView tertiaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 3;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.quaternaryView = quaternaryView;
        this.tertiaryView = tertiaryView;
        this.toolbar = toolbar;
    }

    /**
     * The three TextViews are stored in the order tertiary, quaternary, secondary, so a caller
     * must match argument positions, not field names.
     */
    public DialogTimePickerBinding(LinearLayout rootLayout, Button primaryView, TextView tertiaryView, TextView quaternaryView, TextView secondaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 4;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.secondaryView = secondaryView;
        this.toolbar = toolbar;
    }

    public DialogTimePickerBinding(LinearLayout rootLayout, Button primaryView, EditText secondaryView, EditText tertiaryView, ImageButton quaternaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 5;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.toolbar = toolbar;
    }

    /**
     * Has the same slot types as the variant-9 constructor except for the root. Java chooses
     * between the two by whether the root argument is statically a LinearLayout or a FrameLayout.
     */
    public DialogTimePickerBinding(LinearLayout rootLayout, FrameLayout primaryView, RadioButton secondaryView, RadioGroup tertiaryView, RadioButton quaternaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 6;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.toolbar = toolbar;
    }

    /**
     * Variant 9 is declared before variant 7; the tag numbers do not follow declaration order.
     */
    public DialogTimePickerBinding(FrameLayout rootLayout, FrameLayout primaryView, RadioButton secondaryView, RadioGroup tertiaryView, RadioButton quaternaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 9;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.toolbar = toolbar;
    }

    /**
     * Here the toolbar is the fifth parameter and the ViewPager the sixth, unlike the other
     * variants that take a MaterialToolbar.
     */
    public DialogTimePickerBinding(LinearLayout rootLayout, MaterialButton primaryView, CircleIndicator secondaryView, TextView tertiaryView, MaterialToolbar toolbar, ViewPager quaternaryView) {
        this.layoutVariant = 7;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.toolbar = toolbar;
        this.quaternaryView = quaternaryView;
    }

    public DialogTimePickerBinding(LinearLayout rootLayout, LinearLayout primaryView, TextView tertiaryView, TextView quaternaryView, TextView secondaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 8;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.secondaryView = secondaryView;
        this.toolbar = toolbar;
    }

    /**
     * The three TextViews come first and fill tertiary, quaternary and primary; only secondaryView
     * holds the ImageView.
     */
    public DialogTimePickerBinding(LinearLayout rootLayout, TextView tertiaryView, TextView quaternaryView, TextView primaryView, ImageView secondaryView, MaterialToolbar toolbar) {
        this.layoutVariant = 10;
        this.rootLayout = rootLayout;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.toolbar = toolbar;
    }

    /**
     * First variant whose toolbar slot holds no toolbar: the EditText is stored there.
     */
    public DialogTimePickerBinding(ConstraintLayout rootLayout, Button primaryView, Button secondaryView, EditText toolbar, TextView tertiaryView, TextView quaternaryView) {
        this.layoutVariant = 11;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.toolbar = toolbar;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    /**
     * Assigns chart first, so the BarChart is reachable both as chart and as primaryView, which
     * hold the same reference.
     */
    public DialogTimePickerBinding(LinearLayout rootLayout, TextView tertiaryView, TextView quaternaryView, BarChart primaryView, LinearLayout secondaryView, TextView toolbar) {
        this.layoutVariant = 12;
        this.chart = primaryView;
        this.rootLayout = rootLayout;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.toolbar = toolbar;
    }

    /**
     * The three trailing TextViews are stored twice, in the named power fields and in
     * tertiaryView, quaternaryView and toolbar.
     */
    public DialogTimePickerBinding(LinearLayout rootLayout, LinearLayout primaryView, TabLayout secondaryView, TextView tertiaryView, TextView quaternaryView, TextView toolbar) {
        this.layoutVariant = 13;
        this.textPower = tertiaryView;
        this.textPowerFirst = quaternaryView;
        this.textPowerSecond = toolbar;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.toolbar = toolbar;
    }

    /**
     * The constructor inflate uses; the TimePicker fills the toolbar slot.
     */
    public DialogTimePickerBinding(LinearLayout rootLayout, Button primaryView, Button secondaryView, TextView tertiaryView, TextView quaternaryView, TimePicker toolbar) {
        this.layoutVariant = 14;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent, so the root is not attached and the caller must place it, for
     * example as dialog content. n is reused to hold the id last looked up, so when a lookup
     * returns null the exception names that id. Lookups run in the order close button, ok button,
     * message, title, time picker, and stop at the first view that is missing.
     */
    public static DialogTimePickerBinding inflate(LayoutInflater layoutInflater) {
        int n = R.layout.view_dialog_time_picker;
        View view = layoutInflater.inflate(n, null, false);
        n = R.id.button_close;
        Button buttonClose = (Button)ViewBindings.findChildViewById(view, n);
        if (buttonClose != null) {
            n = R.id.button_ok;
            Button buttonOk = (Button)ViewBindings.findChildViewById(view, n);
            if (buttonOk != null) {
                n = R.id.text_message;
                TextView textMessage = (TextView)ViewBindings.findChildViewById(view, n);
                if (textMessage != null) {
                    n = R.id.text_title;
                    TextView textTitle = (TextView)ViewBindings.findChildViewById(view, n);
                    if (textTitle != null) {
                        n = R.id.time_picker;
                        TimePicker timePicker = (TimePicker)ViewBindings.findChildViewById(view, n);
                        if (timePicker != null) {
                            // Maps the close button to primaryView, ok to secondaryView, the
                            // message to tertiaryView, the title to quaternaryView and the picker
                            // to toolbar. The cast assumes the layout's root is a LinearLayout.
                            return new DialogTimePickerBinding((LinearLayout)view, buttonClose, buttonOk, textMessage, textTitle, timePicker);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; n still holds that lookup's id, for example
        // R.id.text_title if the title is absent.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch returns rootLayout, which is a FrameLayout in variants 1 and 9 and a
     * ConstraintLayout in variant 11.
     */
    /**
     * The root view, as getRootLayout gives it.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public View getRootLayout() {
        // Every variant except 1, 9 and 11 casts to LinearLayout, which matches the parameter type
        // its constructor accepted, so these casts cannot fail. All branches return the same
        // object; only the static cast differs.
        switch (this.layoutVariant) {
            default: {
                return (View)this.rootLayout;
            }
            case 14: {
                return (LinearLayout)this.rootLayout;
            }
            case 13: {
                return (LinearLayout)this.rootLayout;
            }
            case 12: {
                return (LinearLayout)this.rootLayout;
            }
            case 10: {
                return (LinearLayout)this.rootLayout;
            }
            case 8: {
                return (LinearLayout)this.rootLayout;
            }
            case 7: {
                return (LinearLayout)this.rootLayout;
            }
            case 6: {
                return (LinearLayout)this.rootLayout;
            }
            case 5: {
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
                return (View)this.rootLayout;
            }
            case 0: {
                return (LinearLayout)this.rootLayout;
            }
        }
    }
}
