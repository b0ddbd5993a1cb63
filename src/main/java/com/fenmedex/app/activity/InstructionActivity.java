/*
 * Shows the first-run agreement screen, unless the stored agreement flag is already set; in that
 * case it goes straight to AdActivity. The layout's four required views are looked up one by one
 * and wrapped in a binding. The agree button, the cancel button and the checkbox get listeners,
 * and two fixed ranges of the message text become clickable spans. Each span opens MainWebActivity
 * with a page URI and a title extra, which that activity uses as its screen title.
 */
package com.fenmedex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.fenmedex.app.SwitchCheckedListener;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import bindings.InstructionBinding;
import androidx.core.content.ContextCompat;
import listeners.InstructionButtonListener;
import com.jaeger.library.StatusBarUtil;
import app.error.UiHelper;
import android.preference.PreferenceManager;
import viewbinding.ViewFinder;

public class InstructionActivity extends BaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public InstructionBinding binding;

    @Override
    public void setupToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 112, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default is false, so the screen is shown on a first run or whenever the key has
        // never been written.
        boolean agree = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("agree_user_agreement", false);

        UiHelper.getLanguageCode();

        // finish() plus return keeps this screen off the back stack and skips inflating the layout
        // at all.
        if (agree) {
            startActivity(new Intent(this, AdActivity.class));
            finish();
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.activity_instruction, null, false);
        // missingId always holds the ID currently being looked up. If any lookup returns null, the
        // nested ifs fall through to the throw below, which names that view's resource.
        int missingId = R.id.button_agree;
        Button buttonAgree = (Button) ViewFinder.findChildViewById(view, R.id.button_agree);
        if (buttonAgree != null) {
            missingId = R.id.button_cancel;
            MaterialButton buttonCancel = (MaterialButton) ViewFinder.findChildViewById(view, R.id.button_cancel);
            if (buttonCancel != null) {
                missingId = R.id.checkBox;
                CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(view, R.id.checkBox);
                if (checkBox != null) {
                    missingId = R.id.text_message;
                    TextView textMessage = (TextView) ViewFinder.findChildViewById(view, R.id.text_message);
                    if (textMessage != null) {
                        binding = new InstructionBinding((LinearLayout) view, buttonAgree, buttonCancel, checkBox, textMessage);
                        setContentView(binding.getRoot());

                        ((Button) binding.buttonAgree).setOnClickListener(new InstructionButtonListener(this, 1));
                        ((MaterialButton) binding.buttonCancel).setOnClickListener(new InstructionButtonListener(this, 0));

                        ((CheckBox) binding.checkBox).setOnCheckedChangeListener(new SwitchCheckedListener(this));

                        // The span offsets below are fixed character indices into this text. 8 to
                        // 14 covers the first bracketed title and 14 to 20 the second, with the
                        // end exclusive. Any change to the wording must move them too.
                        String linkMessage = "本人已查看并同意《用户协议》《隐私政策》内容";
                        SpannableString spannableString = new SpannableString(linkMessage);

                        DisclaimerSpan disclaimerSpan = new DisclaimerSpan(this);
                        spannableString.setSpan(disclaimerSpan, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
                        spannableString.setSpan(privacyPolicySpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ((TextView) binding.textMessage).setText(spannableString);
                        ((TextView) binding.textMessage).setMovementMethod(LinkMovementMethod.getInstance());
                        ((TextView) binding.textMessage).setHintTextColor(Color.TRANSPARENT);
                        // Returning here is the only way to skip the missing-view exception below.
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public class PrivacyPolicySpan extends ClickableSpan {

        public final Context ctx;

        public PrivacyPolicySpan(Context ctx) {
            this.ctx = ctx;
        }

        @Override
        public void onClick(View widget) {
            // Builds the policy address from a string resource, then appends platform=android,
            // flavor set to the app name and developer set to the developer name as query
            // parameters.
            Uri uri = Uri.parse(getString(R.string.privacy_policy_url)).
                    buildUpon().appendQueryParameter("platform", "android").
                    appendQueryParameter("flavor", getString(R.string.app_name)).
                    appendQueryParameter("developer", getString(R.string.developer_name)).build();

            Intent intent = new Intent(InstructionActivity.this, MainWebActivity.class);
            intent.setData(uri);
            intent.putExtra("title", getString(R.string.privacy_policy));
            InstructionActivity.this.startActivity(intent);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call applies the default link colour and underline. The two lines after it
            // override both, giving theme-coloured text with no underline.
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(ctx, R.color.theme_color_primary));
            ds.setUnderlineText(false);
        }
    }

    public class DisclaimerSpan extends ClickableSpan {

        public final Context ctx;


        public DisclaimerSpan(Context ctx) {
            this.ctx = ctx;
        }


        @Override
        public void onClick(View widget) {
            // Unlike the policy span, this address is fixed in code and gets only the platform and
            // flavor parameters.
            Uri uri = Uri.parse("https://link.company.example/app/disclaimer").buildUpon()
                    .appendQueryParameter("platform", "android")
                    .appendQueryParameter("flavor", getString(R.string.app_name))
                    .build();

            Intent intent = new Intent(InstructionActivity.this, MainWebActivity.class);
            intent.setData(uri);
            intent.putExtra("title", getString(R.string.disclaimer));
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Same styling as the policy span: the super defaults are replaced by the theme colour
            // with no underline.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(ctx, R.color.theme_color_primary));
        }
    }
}
