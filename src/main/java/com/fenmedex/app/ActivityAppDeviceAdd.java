/*
 * Screen for adding a device by serial or ID, name and password. onCreate forces adjust-resize
 * soft input and checks eight views. It attaches a global layout listener to the content view that
 * reports layout changes to a DeviceCreateTask, and registers lifecycle callbacks holding an
 * unregistrar for that listener. It wires the clear and add buttons, reactive text streams on the
 * name and password fields, and the name field's editor action. Intent extras pick between a
 * network-configuration mode and a plain add mode, and a "dev_id" extra fills and locks the serial
 * field. showResetPasswordDialog builds a non-cancellable dialog whose new and confirm fields
 * accept only letters and digits.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.app.activity.ActivityAppHome;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.binding2.VariantPanelBinding;
import app.device.DeviceCenterFragment;
import keyboard.KeyboardLayoutListener;
import keyboard.KeyboardLifecycleCallbacks;
import keyboard.KeyboardListenerUnregistrar;
import com.orhanobut.logger.Logger;
import app.choose.DeviceEntry;
import com.jaeger.library.StatusBarUtil;
import rxview.RxViews;
import viewbinding.ViewFinder;

import java.util.regex.Pattern;

public class ActivityAppDeviceAdd extends BaseActivity {
    public static final int defaultValue = 0;
    public VariantPanelBinding binding;
    /**
     * Filled in onCreate with four localized texts, in order: too weak, wrong password, too short,
     * mismatch; code that indexes it depends on that order.
     */
    public String[] errorMessages = null;
    /**
     * These three fields are reassigned each time showResetPasswordDialog inflates a dialog and
     * stay null until it first runs.
     */
    public EditText oldPasswordView;
    public EditText newPasswordView;
    public EditText confirmPasswordView;
    /**
     * Read from "is_config_add" (default false); it picks the hints and image, and with
     * showNextStepDialog it controls back navigation.
     */
    public boolean isConfigAdd;
    public String deviceSn;
    public String deviceKey;
    public String deviceId;
    public DeviceEntry deviceInfo;
    public boolean showNextStepDialog;

    public final TextWatcher newPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String editable = s.toString();
            // Anything other than ASCII letters and digits is stripped, so "ab-c 1" becomes
            // "abc1"; after that removal, trim has nothing left to cut.
            String str = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();// 只保留字母和数字
            // setText fires this watcher again, but the second pass finds nothing to strip, so
            // rewriting only on a difference ends the recursion.
            if (!editable.equals(str)) {
                newPasswordView.setText(str);
                // Without this, setText would leave the cursor at the start of the field.
                newPasswordView.setSelection(str.length()); // 光标移动到末尾
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public final TextWatcher confirmPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Applies the same letters-and-digits rule to the confirmation field, with the same
            // guard against re-entry.
            String editable = s.toString();
            String str = Pattern.compile("[^a-zA-Z0-9]").matcher(editable).replaceAll("").trim();// 只保留字母和数字
            if (!editable.equals(str)) {
                confirmPasswordView.setText(str);
                confirmPasswordView.setSelection(str.length()); // 光标移动到末尾
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the check further down, which throws if the window uses
        // SOFT_INPUT_ADJUST_NOTHING.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_app_device_add, null, false);
        // missingId names the view being looked up, so the exception at the end reports the first
        // one absent.
        int missingId = R.id.button_add;
        Button addButton = (Button) ViewFinder.findChildViewById(view, R.id.button_add);
        if (addButton != null) {
            missingId = R.id.edit_device_name;
            EditText nameEdit = (EditText) ViewFinder.findChildViewById(view, R.id.edit_device_name);
            if (nameEdit != null) {
                missingId = R.id.edit_device_passwd;
                EditText passwordEdit = (EditText) ViewFinder.findChildViewById(view, R.id.edit_device_passwd);
                if (passwordEdit != null) {
                    missingId = R.id.edit_device_sn;
                    EditText snEdit = (EditText) ViewFinder.findChildViewById(view, R.id.edit_device_sn);
                    if (snEdit != null) {
                        missingId = R.id.header;
                        LinearLayout header = (LinearLayout) ViewFinder.findChildViewById(view, R.id.header);
                        if (header != null) {
                            missingId = R.id.image_add;
                            ImageView addImage = (ImageView) ViewFinder.findChildViewById(view, R.id.image_add);
                            if (addImage != null) {
                                missingId = R.id.image_clear;
                                ImageView clearImage = (ImageView) ViewFinder.findChildViewById(view, R.id.image_clear);
                                if (clearImage != null) {
                                    missingId = R.id.toolbar;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        binding = new VariantPanelBinding((LinearLayout) view, addButton, nameEdit,
                                                passwordEdit, snEdit, header, addImage, clearImage, toolbar);
                                        setContentView(binding.getRoot());

                                        // Variant 0 of the task is handed to the keyboard layout
                                        // listener as the target of its reports.
                                        DeviceCreateTask task = new DeviceCreateTask(this, 0);
                                        // a window with SOFT_INPUT_ADJUST_NOTHING is never resized, so layout changes cannot be observed
                                        if ((getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
                                                & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                                            // With SOFT_INPUT_ADJUST_RESIZE (0x10) set above, the
                                            // masked value is 0x10 & 0x30 = 0x10, not 0x30, so
                                            // this throw is not reached for this activity.
                                            throw new IllegalArgumentException(
                                                    "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING."
                                                            + " In this case window will not be resized");
                                        }

                                        // The first child of android.R.id.content is the root view
                                        // just passed to setContentView.
                                        ViewGroup content = (ViewGroup) this.findViewById(android.R.id.content);
                                        View contentView = content.getChildAt(0);

                                        KeyboardLayoutListener onGlobalLayoutListener = new KeyboardLayoutListener(
                                                contentView, task);

                                        // The listener runs on every layout pass of that root,
                                        // which is where soft-keyboard resizes become visible.
                                        contentView.getViewTreeObserver()
                                                .addOnGlobalLayoutListener(onGlobalLayoutListener);
                                        // The unregistrar keeps a reference to the same listener
                                        // instance, so it can later remove exactly what was added
                                        // here.
                                        KeyboardListenerUnregistrar unregistrar = new KeyboardListenerUnregistrar(this,
                                                onGlobalLayoutListener);

                                        // The callbacks are registered on the application, not the
                                        // activity, and are given this activity and the
                                        // unregistrar.
                                        this.getApplication()
                                                .registerActivityLifecycleCallbacks(new KeyboardLifecycleCallbacks(this, unregistrar));

                                        ((ImageView) binding.clearImage).setOnClickListener(new DeviceAddClickListener2(this, 0));

                                        ((Button) binding.addButton).setOnClickListener(new DeviceAddClickListener2(this, 1));

                                        // Name edits are observed after each change and password
                                        // edits on each change; both subscriptions end when the
                                        // activity is destroyed.
                                        RxViews.afterTextChangeEvents((EditText) binding.nameEdit)
                                                .to(bindUntilDestroy())
                                                .subscribe(new DeviceAddResultConsumer(this, 0));

                                        RxViews.textChangeEvents((EditText) binding.passwordEdit)
                                                .to(bindUntilDestroy())
                                                .subscribe(new DeviceAddResultConsumer(this, 1));

                                        ((EditText) binding.nameEdit).setOnEditorActionListener(new EditorActionHandler(this));

                                        // Loaded here because getString needs the created
                                        // activity.
                                        errorMessages = new String[]{
                                                getString(R.string.dialog_text_too_weak),
                                                getString(R.string.dialog_text_password_errer),
                                                getString(R.string.dialog_text_password_too_short),
                                                getString(R.string.dialog_text_password_inconformity)
                                        };

                                        Intent intent = getIntent();
                                        // Both flags default to false when the extras are absent.
                                        isConfigAdd = intent.getBooleanExtra("is_config_add", false);
                                        showNextStepDialog = intent.getBooleanExtra("is_show_next_step_dialog", false);
                                        if (isConfigAdd) {// 配网
                                            ((EditText) binding.passwordEdit).setHint(R.string.text_custom_device_password);
                                            ((ImageView) binding.addImage).setImageResource(R.drawable.config_add_device_image_add);
                                            ((EditText) binding.nameEdit).setHint(R.string.text_customize_device_name);
                                        } else {
                                            ((EditText) binding.passwordEdit).setHint(getString(R.string.text_init_password_tips));
                                            ((ImageView) binding.addImage).setImageResource(R.drawable.config_add_device_icon_perfect); // 通过id或者sn码添加
                                        }

                                        // getExtras returns null when the intent carries no
                                        // extras, hence the null check before reading "dev_id".
                                        Bundle bundle = intent.getExtras();
                                        if (bundle != null && bundle.getString("dev_id") != null) {
                                            String id = bundle.getString("dev_id");
                                            // Filters are cleared so no length limit can cut the
                                            // given id, and the key listener is removed afterwards
                                            // so the filled serial cannot be edited.
                                            Logger.d("add %s", id);
                                            ((EditText) binding.snEdit).setFilters(new InputFilter[0]);
                                            ((EditText) binding.snEdit).setText(id);
                                            ((EditText) binding.snEdit).setKeyListener(null);

                                            // The name comes from a known device's address first,
                                            // then from a non-empty "dev_name" extra; otherwise
                                            // the name field is left as the layout set it.
                                            DeviceEntry deviceEntry = DeviceCenterFragment.devices.get(id);
                                            if (deviceEntry != null) {
                                                ((EditText) binding.nameEdit).setText(deviceEntry.address);
                                            } else {
                                                String devName = bundle.getString("dev_name");
                                                if (!TextUtils.isEmpty(devName)) {
                                                    ((EditText) binding.nameEdit).setText(devName);
                                                }
                                            }

                                        } else {
                                            ((EditText) binding.snEdit).setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                                            ((EditText) binding.snEdit).setInputType(InputType.TYPE_CLASS_NUMBER);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupToolbar() {
        // Replaces the base toolbar setup with a fully transparent status bar (alpha 0) and no
        // view offset below it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * The text argument becomes the dialog message, and the three password views are rebound to
     * the new dialog on each call.
     */
    public final void showResetPasswordDialog(String text) {

        View dialog = View.inflate(ActivityAppDeviceAdd.this, R.layout.device_resetpassword_dialog, null);
        oldPasswordView = dialog.findViewById(R.id.oldPassword);
        newPasswordView = dialog.findViewById(R.id.newPassword);
        confirmPasswordView = dialog.findViewById(R.id.newPassword2);
        newPasswordView.addTextChangedListener(newPasswordWatcher);
        confirmPasswordView.addTextChangedListener(confirmPasswordWatcher);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_text_reminder);
        builder.setMessage(text);
        builder.setView(dialog);
        // Back and outside taps cannot dismiss the dialog, so it closes only through the OK or
        // Cancel handlers, variants 1 and 2 of DeviceAddClickListener.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.button_ok), new DeviceAddClickListener(this, 1));
        builder.setNegativeButton(getString(R.string.button_cancel), new DeviceAddClickListener(this, 2));
        // The dialog is built but not shown once the activity is finishing, since showing a dialog
        // on a closing window can fail.
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    public final void goHome() {
        // The home screen is started before this one finishes, so the user lands there instead of
        // on whatever lay underneath.
        Intent intent = new Intent(this, ActivityAppHome.class);
        startActivity(intent);
        finish();
    }

    public final boolean isPasswordTooShort(String text) {
        // The bound is strict: "abc" is too short, while "abcd" passes.
        return text.length() < 4;
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; in configuration mode without the next-step dialog,
        // goHome then also opens the home screen.
        super.onBackPressed();
        if (isConfigAdd && !showNextStepDialog) {
            goHome();
        }
    }
}
