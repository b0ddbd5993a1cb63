package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the screen that searches the newly configured devices.
 */
public final class ActivityAppSearchingDeviceBinding {

    private final LinearLayout rootView;
    public final Button buttonComplete;
    public final Button buttonRestart;
    public final Button buttonStop;
    public final ImageView imageLedQuick;
    public final ImageView imageLedSlow;
    public final ImageView imageOk;
    public final ImageView imageRing0;
    public final ImageView imageRing1;
    public final ImageView imageRing2;
    public final ImageView imageRing3;
    public final ImageView imageRing4;
    public final ImageView imageRing5;
    public final LinearLayout layoutComplete;
    public final LinearLayout layoutStop;
    public final RecyclerView recyclerView;
    public final TextView textCountDown;
    public final TextView textSearching;
    public final MaterialToolbar toolbar;

    /** The same views under the names their callers use. */
    public final LinearLayout layoutSearching;
    public final LinearLayout layoutFailed;
    public final TextView textSearchingHint;
    public final ImageView imageFailed;

    public ActivityAppSearchingDeviceBinding(LinearLayout rootView, Button buttonComplete, Button buttonRestart, Button buttonStop, ImageView imageLedQuick, ImageView imageLedSlow, ImageView imageOk, ImageView imageRing0, ImageView imageRing1, ImageView imageRing2, ImageView imageRing3, ImageView imageRing4, ImageView imageRing5, LinearLayout layoutComplete, LinearLayout layoutStop, RecyclerView recyclerView, TextView textCountDown, TextView textSearching, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonComplete = buttonComplete;
        this.buttonRestart = buttonRestart;
        this.buttonStop = buttonStop;
        this.imageLedQuick = imageLedQuick;
        this.imageLedSlow = imageLedSlow;
        this.imageOk = imageOk;
        this.imageRing0 = imageRing0;
        this.imageRing1 = imageRing1;
        this.imageRing2 = imageRing2;
        this.imageRing3 = imageRing3;
        this.imageRing4 = imageRing4;
        this.imageRing5 = imageRing5;
        this.layoutComplete = layoutComplete;
        this.layoutStop = layoutStop;
        this.recyclerView = recyclerView;
        this.textCountDown = textCountDown;
        this.textSearching = textSearching;
        this.toolbar = toolbar;
        this.layoutSearching = layoutStop;
        this.layoutFailed = layoutComplete;
        this.textSearchingHint = textCountDown;
        this.imageFailed = imageOk;
    }
}
