package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the screen that joins the device hotspot.
 */
public final class ActivityAPConfigAutoConnectBinding {

    private final LinearLayout rootView;
    public final MaterialButton countryButton;
    public final MaterialButton txtCameraModelText;
    public final ImageView imageView;
    public final ConstraintLayout constraintLayout;
    public final TextView firstText;
    public final TextView txtMsgExp;
    public final TextView thirdText;
    public final TextView fourthText;

    public ActivityAPConfigAutoConnectBinding(LinearLayout rootView, MaterialButton countryButton, MaterialButton txtCameraModelText, ImageView imageView, ConstraintLayout constraintLayout, TextView firstText, TextView txtMsgExp, TextView thirdText, TextView fourthText) {
        this.rootView = rootView;
        this.countryButton = countryButton;
        this.txtCameraModelText = txtCameraModelText;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.firstText = firstText;
        this.txtMsgExp = txtMsgExp;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
