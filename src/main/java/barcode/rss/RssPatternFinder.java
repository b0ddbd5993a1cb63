/*
 * Shared tools for RSS-style decoders. Subclasses reuse its fixed-size scratch arrays for each
 * row. It can nudge counts up or down by score, run a ratio test on four counts, and look up a
 * count set in a pattern table, where the first match wins.
 */
package barcode.rss;

import com.google.zxing.NotFoundException;

import oned.OneDReader;

/**
 * RSS 条码解码的公共基类，提供计数调整与模式匹配的工具方法。
 */
public abstract class RssPatternFinder extends OneDReader {

    /**
     * The sizes are fixed here. elements holds 8 entries, and oddCounts and evenCounts each take
     * half of that, which is 4.
     */
    public final int[] counts = new int[4];
    public final int[] elements = new int[8];
    public final float[] scores = new float[4];
    public final float[] sums = new float[4];
    public final int[] oddCounts = new int[elements.length / 2];
    public final int[] evenCounts = new int[elements.length / 2];

    /**
     * Decrements the count with the lowest score. On a tie the earliest index wins. scores must be
     * at least as long as counts.
     */
    public static void decrementMin(int[] counts, float[] scores) {
        int index = 0;
        float minScore = scores[0];
        for (int i = 1; i < counts.length; i++) {
            if (scores[i] < minScore) {
                minScore = scores[i];
                index = i;
            }
        }
        counts[index]--;
    }

    /**
     * Increments the count with the highest score, using the same rule: ties keep the earliest
     * index.
     */
    public static void incrementMax(int[] counts, float[] scores) {
        int index = 0;
        float maxScore = scores[0];
        for (int i = 1; i < counts.length; i++) {
            if (scores[i] > maxScore) {
                maxScore = scores[i];
                index = i;
            }
        }
        counts[index]++;
    }

    /**
     * Accepts four counts only when the first two make up about 79% to 89% of the total and the
     * largest count is under ten times the smallest. For example, {3,2,1,0} gives 5/6≈0.83 and
     * passes the ratio, but a minimum of 0 fails the spread test. All zeros gives NaN, which fails
     * the range check.
     */
    public static boolean isValidPattern(int[] counts) {
        int count0 = counts[0];
        int count1 = counts[1];
        int sum = count0 + count1;
        float fts = sum / (float) (sum + counts[2] + counts[3]);
        if (fts >= 0.7916667f && fts <= 0.89285713f) {
            int minCount = Integer.MAX_VALUE;
            int maxCount = Integer.MIN_VALUE;
            for (int count : counts) {
                if (count > maxCount) maxCount = count;
                if (count < minCount) minCount = count;
            }
            return maxCount < 10 * minCount;
        }
        return false;
    }

    /**
     * Returns the index of the first pattern whose patternMatchVariance against counts, computed
     * with 0.45, is below 0.20, so table order decides between near matches. If nothing matches,
     * it throws the shared NotFoundException instance.
     */
    public static int findBestMatch(int[] counts, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            int[] pattern = patterns[i];
            float score = OneDReader.patternMatchVariance(counts, pattern, 0.45f);
            if (score < 0.20f) return i;
        }
        throw NotFoundException.INSTANCE;
    }

}
