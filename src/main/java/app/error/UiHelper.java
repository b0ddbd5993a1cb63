/*
 * Static helpers for text input, view trees, locale codes and snackbars, and they keep no state.
 * disableClickTemporarily must run on a thread with a Looper because it creates a Handler there.
 */
package app.error;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;

import com.orhanobut.logger.Logger;
import com.blankj.utilcode.util.RegexUtils;

import app.dialog.SnackbarHelper;

public class UiHelper {

    @Deprecated
    public static void setTextSafely(TextInputLayout layout, String text) {
        // Null or empty text leaves the field untouched; otherwise the cursor goes to the end of
        // the new text.
        if (text != null && !text.isEmpty()) {
            EditText e = layout.getEditText();
            if (e != null) {
                layout.requestFocus();
                e.setText(text);
                e.setSelection(text.length());
            }
        }
    }

    public static String truncateToBytes(String text, int bytes) {
        // getBytes uses the platform default charset. The loop then estimates the UTF-8 size per
        // char (1 for ASCII, 2 up to 0x7FF, 3 beyond) and cuts before the char that overflows. For
        // example, "ab中" with 4 bytes counts 1, 2, then 5 > 4, giving "ab".
        if (text.getBytes().length > bytes) {
            char[] arrCh = text.toCharArray();

            // 计算去除后多少位数
            int len = 0;
            for (int i = 0; i < arrCh.length; i++) {
                char ch = arrCh[i];
                if (ch >= 0x0000 && ch <= 0x007F) {
                    len = len + 1;
                } else if (ch >= 0x0080 && ch <= 0x07FF) {
                    len = len + 2;
                } else {
                    len = len + 3;
                }

                if (len > bytes) {
                    return String.valueOf(arrCh, 0, i);
                }
            }
            // Reached only if the per-char count never exceeds the budget.
            return "";
        }
        return text;
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> findChildrenOfType(ViewGroup view, Class<T> type) {
        ArrayList<T> find = new ArrayList<>();

        // Searches depth-first in child order. The root itself is not tested, and a matching
        // ViewGroup is returned without searching inside it.
        for (int i = 0; i < view.getChildCount(); i++) {
            View v = view.getChildAt(i);
            if (type.isInstance(v)) {
                find.add((T) v);
            } else if (v instanceof ViewGroup) {
                find.addAll(findChildrenOfType((ViewGroup) v, type));
            }
        }

        return find;
    }

    public static int getLanguageCode() {
        int languageCode = 1;
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Only zh with country TW gives 2, and other zh locales such as zh_HK fall through to 1.
        // Any English locale gives 3, as do unlisted languages such as fr.
        if (language.equals(Locale.TRADITIONAL_CHINESE.getLanguage()) && country.equals(Locale.TRADITIONAL_CHINESE.getCountry())) {
            languageCode = 2;

        } else if (language.equals(Locale.US.getLanguage())) {
            languageCode = 3;

        } else if (language.equals("ar")) {
            languageCode = 4;

        } else if (language.equals(Locale.KOREA.getLanguage())) {
            languageCode = 6;

        } else if (language.equals("th")) {
            languageCode = 7;

        } else if (language.equals(Locale.CHINESE.getLanguage())) {
            languageCode = 1;

        } else if (language.equals(Locale.GERMAN.getLanguage())) {
            languageCode = 8;
        } else {
            languageCode = 3;
        }
        Logger.i("current language:" + language + " country:" + country + " lang:" + languageCode);
        return languageCode;
    }

    public static boolean isValidPhone(String phone) {
        // Matches a 1 followed by ten digits, 11 in all, with no separators.
        return RegexUtils.isMatch("^[1]\\d{10}$", phone);
    }

    public static void disableClickTemporarily(View view) {
        view.setClickable(false);
        // Clickability is restored 300 ms later on the calling thread's Looper, and repeated calls
        // each schedule their own restore.
        new Handler().postDelayed(() -> view.setClickable(true), 300);
    }

    /**
     * Shows the error's message in a snackbar on view.
     */
    public static void showSnackBarForError(Throwable error, View view) {
        SnackbarHelper.showInView(view, error.getLocalizedMessage(), 0);
    }
}
