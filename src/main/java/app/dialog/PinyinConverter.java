/*
 * Converts a string to toneless lowercase pinyin with pinyin4j. It builds one output format and
 * then walks the name one char at a time.
 */
package app.dialog;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class PinyinConverter {

    /**
     * Characters above 128 with a pinyin reading become their first reading, lowercase and without tone. Other
     * characters are copied unchanged. A null name throws.
     */
    public static String toPinyin(String name) {
        StringBuilder pinyin = new StringBuilder();
        char[] chars = name.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < chars.length; i++) {
            // The test is strictly greater than 128, so char 128 is copied unchanged. pinyin4j can
            // return several readings for one character; for example 中 gives zhong.
            if (chars[i] > 128)
                try {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(chars[i], defaultFormat);
                    // pinyin4j returns null for chars it has no reading for, such as full-width
                    // punctuation. Those chars fall through to the raw char.
                    if (readings != null && readings.length > 0)
                        pinyin.append(readings[0]);
                    else
                        pinyin.append(chars[i]);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // If this exception is thrown, nothing is appended, so that char is left out
                    // of the result.
                    e.printStackTrace();
                }
            else
                pinyin.append(chars[i]);
        }
        return pinyin.toString();
    }
}
