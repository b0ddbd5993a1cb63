package app.dialog;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import app.pinyin.PinyinLookup;
import app.pinyin.format.PinyinCaseType;
import app.pinyin.format.PinyinOutputFormat;
import app.pinyin.format.PinyinToneType;

public class PinyinConverter {

    /**
     * Characters above 128 become their first pinyin reading, lowercase and without tone. Other
     * characters are copied unchanged. A null name throws.
     */
    public static String toPinyin(String name) {
        StringBuilder pinyin = new StringBuilder();
        char[] chars = name.toCharArray();
        PinyinOutputFormat defaultFormat = new PinyinOutputFormat();
        defaultFormat.caseType = PinyinCaseType.LOWERCASE;
        defaultFormat.toneType = PinyinToneType.WITHOUT_TONE;

        for (int i = 0; i < chars.length; i++) {
            if (chars[i] > 128)
                try {
                    pinyin.append(PinyinLookup.toPinyinArray(chars[i], defaultFormat)[0]);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            else
                pinyin.append(chars[i]);
        }
        return pinyin.toString();
    }
}
