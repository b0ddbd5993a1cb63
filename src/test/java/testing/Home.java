package testing;

import static testing.Screens.app;
import static testing.Screens.open;
import static testing.Screens.text;
import static testing.Screens.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmedex.app.activity.ActivityAppHome;
import com.fenmedex.uehome.R;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.shadows.ShadowDialog;

/** The home screen's device list of a signed-in stand-in user, and its rows and menus as a person reaches them. */
public final class Home {
    private Home() {
    }

    /** A new user (password secret1) who has bound each device under its nickname (sn, nickname, ...), signed in the app's way; returns the session. */
    public static String userWith(String... snAndNickname) throws Exception {
        Cloud.start();
        Cloud.pointAppHere();
        String phone = Cloud.newUser("secret1");
        for (int i = 0; i < snAndNickname.length; i += 2) {
            Cloud.bind(phone, "secret1", snAndNickname[i], snAndNickname[i + 1]);
        }
        return Cloud.signIn(phone, "secret1");
    }

    /** The home screen as LoginActivity opens it, once its device list shows the text. */
    public static ActivityAppHome open(String shown) throws Exception {
        ActivityAppHome home = Screens.open(new Intent(app(), ActivityAppHome.class));
        waitFor("\"" + shown + "\" in the device list", () -> shows(home, shown));
        return home;
    }

    public static RecyclerView list(ActivityAppHome home) {
        return home.findViewById(R.id.recycle);
    }

    /** Whether a row of the device list shows the text (the list scrolls to each row, as a row fills the screen). */
    public static boolean shows(ActivityAppHome home, String shown) {
        try {
            row(home, shown);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The row of the device list that shows the text, scrolled into view. */
    public static View row(ActivityAppHome home, String shown) {
        RecyclerView list = list(home);
        StringBuilder all = new StringBuilder();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            text(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                String rowText = text(list.getChildAt(i));
                if (rowText.contains(shown)) {
                    return list.getChildAt(i);
                }
                all.append(rowText);
            }
        }
        throw new AssertionError("no row shows " + shown + ": " + all);
    }

    /** Long-presses the device's row and picks the item of the menu that opens, which must show it. */
    public static void pick(ActivityAppHome home, String shown, int item) {
        row(home, shown).performLongClick();
        Screens.idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        NavigationView view = find(menu.getWindow().getDecorView());
        if (!view.getMenu().findItem(item).isVisible()) {
            throw new AssertionError("the menu does not offer " + view.getMenu().findItem(item).getTitle());
        }
        view.getMenu().performIdentifierAction(item, 0);
        Screens.idle();
    }

    private static NavigationView find(View view) {
        if (view instanceof NavigationView) {
            return (NavigationView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NavigationView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
