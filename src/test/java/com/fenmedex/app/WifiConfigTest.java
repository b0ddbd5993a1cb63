package com.fenmedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.click;
import static testing.Screens.next;
import static testing.Screens.open;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fenmedex.app.activity.ActivityAppDeviceConfigWarning;
import com.fenmedex.app.activity.ActivityAppSearchingDevice;
import com.fenmedex.app.activity.ActivityDeviceConfigHelp;
import com.fenmedex.uehome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testing.Cloud;
import testing.Wifi;

/** Area C: smart config of a new device (J025) and the tips when no device answers (J028). */
@RunWith(RobolectricTestRunner.class)
public class WifiConfigTest {

    @Before
    public void setUp() throws Exception {
        Cloud.start();
        Cloud.pointAppHere();
        Cloud.signIn(Cloud.newUser("secret1"), "secret1");
        Wifi.join("HomeNet");
    }

    @Test
    public void smartConfigSearchesAndLeadsToTipsWhenNoDeviceAnswers() throws Exception {
        ActivityAppConfigNewDevice config = open(new Intent(app(), ActivityAppConfigNewDevice.class));
        EditText ssid = config.findViewById(R.id.edit_ssid);
        ssid.setText("");
        click(config.findViewById(R.id.button_smart_config));
        assertEquals(config.getString(R.string.msg_error_cannot_be_empty), String.valueOf(ssid.getError()));
        ssid.setText("HomeNet");
        ((EditText) config.findViewById(R.id.edit_password)).setText("router-pw");
        click(config.findViewById(R.id.button_smart_config));
        Intent search = next(ActivityAppSearchingDevice.class);
        assertEquals("HomeNet", search.getStringExtra("apSsid"));
        assertEquals("router-pw", search.getStringExtra("password"));
        assertFalse(search.getBooleanExtra("nomalMode", true));

        ActivityAppSearchingDevice searching = open(search);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(81));
        ActivityAppDeviceConfigWarning warning = open(next(ActivityAppDeviceConfigWarning.class));
        assertEquals(true, searching.isFinishing());
        click(warning.findViewById(R.id.faqConfig));
        open(next(ActivityDeviceConfigHelp.class));
    }
}
