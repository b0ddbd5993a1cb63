/*
 * Checks the update dialogs the home screen raises when the cloud publishes a newer release.
 * dialog polls until the latest dialog is showing and contains the text, then returns it, so each
 * step waits on the dialog rather than on timing. An optional release offers a visible decline
 * button; a forced release hides it, ignores the back key and keeps its install prompt attached
 * after install starts; both end in an intent typed as an Android package archive.
 */
package com.fenmedex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.app;
import static testing.Screens.clickDialogButton;
import static testing.Screens.open;
import static testing.Screens.startProcess;
import static testing.Screens.waitFor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Cloud;
import testing.Home;
import testing.Screens;

/** The app update check of the home screen: a new version is offered, downloaded and installed. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /** Waits for the dialog that shows the text, which must be the one shown last. */
    private static Dialog dialog(String shown) throws InterruptedException {
        waitFor("the dialog \"" + shown + "\"", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(shown));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void optionalUpdateDownloadsAndForcedUpdateStays() throws Exception {
        Home.userWith();
        startProcess();
        // Release 2 is published with the flag false and offered as optional; release 3 below is
        // published with true and offered as forced.
        Cloud.release(2, false);
        open(new Intent(app(), ActivityAppHome.class));
        AlertDialog offer = (AlertDialog) dialog("Version 2 is available");
        assertEquals(View.VISIBLE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        dialog("Install the update?");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // getNextStartedActivity removes the intent it returns, so the second check below sees
        // only the install started later.
        assertEquals("application/vnd.android.package-archive", shadowOf(app()).getNextStartedActivity().getType());

        Cloud.release(3, true);
        open(new Intent(app(), ActivityAppHome.class));
        AlertDialog forced = (AlertDialog) dialog("Version 3 is available");
        assertNotEquals(View.VISIBLE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Back on a forced offer must not close it.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Dialog install = dialog("Install the update?");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("application/vnd.android.package-archive", shadowOf(app()).getNextStartedActivity().getType());
        // isAttachedToWindow stays true only while the prompt's window has not been removed.
        assertTrue("the forced update's install prompt stays", install.getWindow().getDecorView().isAttachedToWindow());
    }
}
