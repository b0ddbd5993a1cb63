/*
 * Builds two-way lookup tables between ISO country codes and their display names in the default
 * locale, plus an ordered list of extra code-to-name pairs that is searched only when the tables
 * miss. buildCountryMap fills the tables in one pass. getCountryCode and getCountryName look up in
 * either direction, try the extra pairs next, and then return a fixed fallback. getSortedNames
 * returns the collated names with the extra names placed in front.
 */
package app.base;

import android.text.TextUtils;
import android.util.Log;

import app.action.SortComparator;
import com.fenmedex.app.application.App;
import com.fenmedex.uehome.R;

import strings.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class CountryNames {
    /**
     * When two codes share a display name, the code that comes last in the ISO list wins.
     */
    public final HashMap<String, String> nameToCode = new HashMap();
    public final HashMap<String, String> codeToName = new HashMap<>();
    public final ArrayList<Map.Entry<String, String>> extraEntries = new ArrayList<>();

    public static CountryNames buildCountryMap() {
        CountryNames countryNames = new CountryNames();
        for (String str : Locale.getISOCountries()) {
            // An empty language with this country gives the country's name in the default display
            // locale; a code with no name is logged and skipped.
            String displayCountry = new Locale("", str).getDisplayCountry();
            if (TextUtils.isEmpty(displayCountry)) {
                Log.w("country", str + " 已忽略");
            } else {
                // The three listed region names get the 中国 prefix, so this only matches when the
                // default locale produces Chinese names.
                if (displayCountry.startsWith("香港") || displayCountry.startsWith("澳门") || displayCountry.startsWith("台湾")) {
                    displayCountry = StringUtils.concat("中国", displayCountry);
                }
                countryNames.codeToName.put(str, displayCountry);
                countryNames.nameToCode.put(displayCountry, str);
                Log.i("country", displayCountry + ":" + str);
            }
        }
        return countryNames;
    }

    public String getCountryCode(String str) {
        String str2 = this.nameToCode.get(str);
        if (str2 == null) {
            Iterator<Map.Entry<String, String>> it = this.extraEntries.iterator();
            while (true) {
                if (it.hasNext()) {
                    Map.Entry<String, String> next = it.next();
                    if (str.equals(next.getValue())) {
                        str2 = next.getKey();
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // No match in either place, or an empty code found among the extras, gives the string
        // Auto.
        if (TextUtils.isEmpty(str2)) {
            return "Auto";
        }
        return str2;
    }

    public String getCountryName(String str) {
        String str2 = this.codeToName.get(str);
        if (str2 == null) {
            Iterator<Map.Entry<String, String>> it = this.extraEntries.iterator();
            while (true) {
                if (it.hasNext()) {
                    Map.Entry<String, String> next = it.next();
                    if (str.equals(next.getKey())) {
                        str2 = next.getValue();
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(str2)) {
            return App.instance.getString(R.string.common_unknown);
        }
        return str2;
    }

    public ArrayList<String> getSortedNames() {
        ArrayList<String> arrayList = new ArrayList<>(this.nameToCode.keySet());
        Collections.sort(arrayList, SortComparator.COLLATED_STRING_ORDER);
        // Each extra name is inserted at index 0, so the extras come before the sorted names in
        // reverse list order: extras A, B give B, A, then the rest.
        Iterator<Map.Entry<String, String>> it = this.extraEntries.iterator();
        while (it.hasNext()) {
            arrayList.add(0, it.next().getValue());
        }
        return arrayList;
    }
}
