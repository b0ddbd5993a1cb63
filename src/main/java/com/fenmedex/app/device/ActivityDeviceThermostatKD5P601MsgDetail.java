/*
 * Shows a single alarm message in full. The title, body text and time all come from the launching
 * intent, and no network call is made. onCreate checks that the three required views exist, binds
 * them, uses the "title" extra as the screen title, and formats the "t" extra as the message time.
 */
package com.fenmedex.app.device;

import viewbinding.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmedex.uehome.databinding.ActivityDeviceThermostatKd5p601MsgDetailBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.choose.DeviceEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActivityDeviceThermostatKD5P601MsgDetail extends BaseActivity {

    public ActivityDeviceThermostatKd5p601MsgDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_thermostat_kd5p601_msg_detail, null, false);
        // missingId is updated before each lookup, so the exception below names the first required
        // view that is absent.
        int missingId = R.id.textContent;
        TextView textContent = (TextView) ViewFinder.findChildViewById(view, R.id.textContent);
        if (textContent != null) {
            missingId = R.id.textDate;
            TextView textDate = (TextView) ViewFinder.findChildViewById(view, R.id.textDate);
            if (textDate != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    binding = new ActivityDeviceThermostatKd5p601MsgDetailBinding((LinearLayout) view, textContent, textDate, toolbar);

                    setContentView(binding.getRoot());

                    Intent intent = getIntent();

                    String title = intent.getStringExtra("title");
                    String content = intent.getStringExtra("content");
                    // "t" is in seconds. When the extra is missing it defaults to 0, and the date
                    // shown is the epoch start in the local time zone.
                    long timestamp = intent.getLongExtra("t", 0);
                    DeviceEntry device = intent.getParcelableExtra("device");
                    setTitle(title);
                    ((TextView) binding.textContent).setText(content);

                    // The pattern uses a 24-hour clock and the default locale; for example, a time
                    // of 14:05 shows as "… 14:05" after the date.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    // timestamp is a long, so multiplying it by 1000 keeps the result as a long
                    // and cannot overflow int.
                    Date date = new Date(timestamp * 1000);

                    ((TextView) binding.textDate).setText(sdf.format(date));
                    return;
                }
            }
        }
        // Reached only when a required view is missing; the resource name of the stored id goes
        // into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
