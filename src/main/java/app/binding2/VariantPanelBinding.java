/*
 * Binds seven differently typed layouts through one set of nine slots, and whichever constructor
 * is called sets variant (0 to 5, or 7). Slots are typed Object, so callers must cast by variant.
 * Variants 0, 4 and 5 also fill public non-final alias fields that point at the same view objects
 * under the names their screens use. Overloads are picked by argument types, so the static types a
 * caller passes decide the variant.
 */
package app.binding2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.wefika.horizontalpicker.HorizontalPicker;

public final class VariantPanelBinding {
    // Layout this binding was created for; view types differ per variant, so most fields are Object.
    public final int variant;
    /**
     * Kinds differ per variant: an EditText in 0, 2 and 4, a FrameLayout in 1, a LinearLayout in 3
     * and 5, and an ImageButton in 7.
     */
    public final Object topPanel;
    public final Object leftButton;
    /**
     * A TextView only in variants 2, 3 and 5; it holds an EditText in 0 and 4, a Button in 1 and a
     * NumberPicker in 7.
     */
    public final Object titleText;
    public final Object subtitleText;
    public final Object detailText;
    public final Object extraText;
    /**
     * A MaterialToolbar in variants 0, 2, 3, 4 and 5, but a Button in 1 and a TextView in 7.
     */
    public final Object toolbar;
    /**
     * The only slot typed LinearLayout; in variant 1 it is the eighth constructor argument rather
     * than the first.
     */
    public final LinearLayout root;
    public final Object bottomPanel;
    // The device add screen (variant 0) and the price screen (variant 4) read their views under
    // their layout's names as well.
    public Button addButton;
    public EditText nameEdit;
    public EditText passwordEdit;
    public EditText snEdit;
    public ImageView addImage;
    public ImageView clearImage;
    // The device add screen's listeners read the same views under these names.
    public EditText editNickname;
    public EditText editDeviceName;
    public EditText editSn;
    public EditText editPassword;
    public EditText editDeviceCode;
    public ImageView imageClearName;
    public EditText editPrice;
    public EditText editOtherPrice;
    public TextView textDate;
    public TextView textOtherPriceLabel;
    public TextView textOtherPriceUnit;
    // The mode parameter screen (variant 5) reads its views under its layout's names.
    public LinearLayout layoutAntifreeze;
    public LinearLayout layoutWisdomTemp;
    public LinearLayout layoutWisdomTime;
    public TextView textAntifreeze;
    public TextView textTempSmart;
    public TextView textWisdomTemp;
    public TextView textWisdomTime;

    /**
     * Variant 2 differs from variant 4's overload only in the third parameter, TextView versus
     * EditText. Since EditText extends TextView, passing EditTexts third and fourth picks the more
     * specific variant 4 overload, while a third argument typed TextView yields variant 2.
     */
    public VariantPanelBinding(LinearLayout root, Button leftButton, TextView titleText,
            EditText topPanel, LinearLayout bottomPanel, TextView subtitleText,
            TextView detailText, TextView extraText, MaterialToolbar toolbar) {
        this.variant = 2;
        this.root = root;
        this.leftButton = leftButton;
        this.titleText = titleText;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.toolbar = toolbar;
    }

    /**
     * Price screen: the first EditText, kept as topPanel, is also editOtherPrice, and the second,
     * titleText, is editPrice. The three trailing texts become the date, label and unit aliases.
     */
    public VariantPanelBinding(LinearLayout root, Button leftButton, EditText topPanel,
            EditText titleText, LinearLayout bottomPanel, TextView subtitleText,
            TextView detailText, TextView extraText, MaterialToolbar toolbar) {
        this.variant = 4;
        this.root = root;
        this.leftButton = leftButton;
        this.topPanel = topPanel;
        this.titleText = titleText;
        this.bottomPanel = bottomPanel;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.toolbar = toolbar;
        this.editOtherPrice = topPanel;
        this.editPrice = titleText;
        this.textDate = subtitleText;
        this.textOtherPriceLabel = detailText;
        this.textOtherPriceUnit = extraText;
    }

    /**
     * Mode parameter screen: the argument order is bottomPanel, leftButton, topPanel, so
     * layoutAntifreeze is the first layout passed, layoutWisdomTemp the second and
     * layoutWisdomTime the third.
     */
    public VariantPanelBinding(LinearLayout root, LinearLayout bottomPanel,
            LinearLayout leftButton, LinearLayout topPanel, TextView titleText,
            TextView subtitleText, TextView detailText, TextView extraText,
            MaterialToolbar toolbar) {
        this.variant = 5;
        this.root = root;
        this.bottomPanel = bottomPanel;
        this.leftButton = leftButton;
        this.topPanel = topPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.toolbar = toolbar;
        this.layoutAntifreeze = bottomPanel;
        this.layoutWisdomTemp = leftButton;
        this.layoutWisdomTime = topPanel;
        this.textAntifreeze = titleText;
        this.textTempSmart = subtitleText;
        this.textWisdomTemp = detailText;
        this.textWisdomTime = extraText;
    }

    /**
     * Variant 1 takes a FrameLayout first and root eighth, with buttons in the six slots between;
     * it sets no aliases.
     */
    public VariantPanelBinding(FrameLayout topPanel, Button leftButton, Button titleText,
            MaterialButton subtitleText, MaterialButton detailText, Button extraText,
            Button toolbar, LinearLayout root, LinearLayout bottomPanel) {
        this.variant = 1;
        this.topPanel = topPanel;
        this.leftButton = leftButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.toolbar = toolbar;
        this.root = root;
        this.bottomPanel = bottomPanel;
    }

    /**
     * Variant 3 takes a MaterialButton, then two LinearLayouts with bottomPanel before topPanel;
     * it sets no aliases.
     */
    public VariantPanelBinding(LinearLayout root, MaterialButton leftButton,
            LinearLayout bottomPanel, LinearLayout topPanel, TextView titleText,
            TextView subtitleText, TextView detailText, TextView extraText,
            MaterialToolbar toolbar) {
        this.variant = 3;
        this.root = root;
        this.leftButton = leftButton;
        this.bottomPanel = bottomPanel;
        this.topPanel = topPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.toolbar = toolbar;
    }

    /**
     * Device add screen: the aliases share views, so editNickname, editDeviceName and nameEdit are
     * all topPanel, and editPassword, editDeviceCode and passwordEdit are all titleText. editSn
     * and snEdit are subtitleText, so text set through one name shows under the others.
     */
    public VariantPanelBinding(LinearLayout root, Button leftButton, EditText topPanel,
            EditText titleText, EditText subtitleText, LinearLayout bottomPanel,
            ImageView detailText, ImageView extraText, MaterialToolbar toolbar) {
        this.variant = 0;
        this.root = root;
        this.leftButton = leftButton;
        this.topPanel = topPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomPanel = bottomPanel;
        this.detailText = detailText;
        this.extraText = extraText;
        this.toolbar = toolbar;
        this.addButton = leftButton;
        this.nameEdit = topPanel;
        this.passwordEdit = titleText;
        this.snEdit = subtitleText;
        this.addImage = detailText;
        this.clearImage = extraText;
        this.editNickname = topPanel;
        this.editDeviceName = topPanel;
        this.editSn = subtitleText;
        this.editPassword = titleText;
        this.editDeviceCode = titleText;
        this.imageClearName = extraText;
    }

    /**
     * Variant 7 holds pickers: a HorizontalPicker as bottomPanel, two ImageButtons, four
     * NumberPickers in the text slots and a TextView in toolbar; it sets no aliases.
     */
    public VariantPanelBinding(LinearLayout root, HorizontalPicker bottomPanel,
            ImageButton leftButton, ImageButton topPanel, NumberPicker titleText,
            NumberPicker subtitleText, NumberPicker detailText, NumberPicker extraText,
            TextView toolbar) {
        this.variant = 7;
        this.root = root;
        this.bottomPanel = bottomPanel;
        this.leftButton = leftButton;
        this.topPanel = topPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.toolbar = toolbar;
    }

    /**
     * Returns root for every variant, with 1 and 7 reaching it through default.
     */
    public LinearLayout getRoot() {
        switch (this.variant) {
            case 0: {
                return root;
            }
            case 2: {
                return root;
            }
            case 3: {
                return root;
            }
            case 4: {
                return root;
            }
            case 5: {
                return root;
            }
            case 6: {
                return root;
            }
            default: {
                return root;
            }
        }
    }
}
