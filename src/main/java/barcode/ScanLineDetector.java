/*
 * Finds start and stop patterns by scanning rows of a binary image and returns their corner
 * points, one eight-slot array per symbol found. scanPatterns drives the search: it asks
 * findSidePatterns for the start pattern, then for the stop pattern from where the start ended,
 * and maps each four-corner result into fixed slots through FIRST_ROW_INDEXES and
 * SECOND_ROW_INDEXES. findSidePatterns finds the first and last rows where a pattern appears by
 * calling findPatternBounds row by row, and findPatternBounds scores candidate run widths with
 * computeVariance. In multiple mode the search resumes to the right of each hit and, once nothing
 * more turns up, below all earlier hits.
 */
package barcode;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import l5.e_2;

import q5.b_2;

/**
 * 在图像中逐行查找起始图案和终止图案，并给出它们的角点。
 */
public final class ScanLineDetector {

    // 索引
    public static final int[] FIRST_ROW_INDEXES = new int[]{0, 4, 1, 5};
    // 索引
    public static final int[] SECOND_ROW_INDEXES = new int[]{6, 2, 7, 3};

    /**
     * 起始图案中每个色块的相对宽度
     */
    public static final int[] START_PATTERN = new int[]{8, 1, 1, 1, 1, 1, 1, 3};

    /**
     * 终止图案中每个色块的相对宽度
     */
    public static final int[] STOP_PATTERN = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Slots in each result are 0/1 start top-left/bottom-left, 4/5 start top-right/bottom-right,
     * 6/7 stop top-left/bottom-left and 2/3 stop top-right/bottom-right. With multiple false at
     * most one array is returned, and the list is empty when nothing is found.
     */
    public static List<ResultPoint[]> scanPatterns(boolean multiple, b_2 image) {
        List resultPoints = new ArrayList<>();
        // y and left carry the search position from pass to pass; found marks that an array was
        // added since the last restart below earlier results.
        int y = 0;
        while (true) {
            int left = 0;
            int found = 0;
            while (true) {
                // y grows after every hit, so it is checked on each pass; once it reaches the
                // image.c value the search ends with what was collected.
                int height = image.c;
                if (y >= height) {
                    return resultPoints;
                }
                int width = image.b;
                e_2[] points = new e_2[8];
                e_2[] startPoints = findSidePatterns(image, height, width, y, left, START_PATTERN);

                for (int i = 0; i < FIRST_ROW_INDEXES.length; i++) {
                    int index = FIRST_ROW_INDEXES[i];
                    e_2 point = startPoints[i];
                    points[index] = point;
                }

                int stopY;
                // When the start pattern exists, the stop search begins at its top-right column
                // and top row, so the stop pattern must lie to its right; otherwise it begins at
                // the current row and column.
                if (points[4] != null) {
                    left = (int) points[4].a;
                    stopY = (int) points[4].b;
                } else {
                    stopY = y;
                }

                e_2[] stopPoints = findSidePatterns(image, height, width, stopY, left, STOP_PATTERN);

                for (int i = 0; i < SECOND_ROW_INDEXES.length; i++) {
                    int index = SECOND_ROW_INDEXES[i];
                    e_2 point = stopPoints[i];
                    points[index] = point;
                }

                // findSidePatterns returns either four corners or none, so a non-null slot 0 means
                // slot 4 is set too, and a non-null slot 3 means slot 2 is set.
                if (points[0] == null && points[3] == null) {
                    // After earlier hits, an empty search moves y 5 rows below the lowest bottom
                    // corner (slots 1 and 3) of every result so far: bottoms at 120 and 130 with y
                    // 60 give y 135. The break resets left and found for a fresh pass, and a
                    // second empty search then returns.
                    if (found != 0) {
                        // 跳过已找到的图案，从其下方重新开始查找
                        for (e_2[] resultPoint : (List<e_2[]>) resultPoints) {
                            if (resultPoint[1] != null) {
                                y = (int) Math.max(y, resultPoint[1].b);
                            }
                            if (resultPoint[3] != null) {
                                y = Math.max(y, (int) resultPoint[3].b);
                            }
                        }
                        y += 5;
                        break;
                    }
                    return resultPoints;
                }

                // A new points array is made on every pass, so stored entries are never
                // overwritten.
                resultPoints.add(points);
                if (!multiple) {
                    return resultPoints;
                }
                // Reaching the else means slot 2 is null, so slot 3 is null as well; by the check
                // above slot 0, and therefore slot 4, is set.
                if (points[2] != null) {
                    left = (int) points[2].a;
                    y = (int) points[2].b;
                } else {
                    left = (int) points[4].a;
                    y = (int) points[4].b;
                }
                found = 1;
            }
        }
    }

    /**
     * 在某一行中，从给定列起查找与图案相符的色块序列。
     *
     * @param image         图片
     * @param center_start  起始列（x）
     * @param startY        所在行（y）
     * @param center_end    查找的结束列（不含）
     * @param contains_flag 第一个色块是否为白色
     * @param length        图案中每个色块的相对宽度
     * @param out_length    输出每个色块的宽度
     * @return 图案的起始列与结束列，找不到时为 null
     */
    public static int[] findPatternBounds(b_2 image, int center_start, int startY, int center_end,
                                          boolean contains_flag, int[] length, int[] out_length) {
        // 制空
        Arrays.fill(out_length, 0, out_length.length, 0);

        // 起点为黑点时，向左最多回退 3 个像素
        int tolerance = 3;
        // Example: with center_start 10 and the pixel test true on columns 7 to 10, the backtrack
        // stops at 7 once tolerance drops below zero; it never goes past column 0.
        int tmp_start = center_start;
        while (image.b(tmp_start, startY) && tmp_start > 0) {
            tolerance--;
            if (!(tolerance >= 0)) {
                break;
            }
            tmp_start--;
        }

        // 指针
        int tmp_index = tmp_start;
        int pos = 0;
        int patternLength = length.length;

        // Runs alternate in state; with isWhite false, as every caller passes, the first run
        // counted is of pixels where image.b is true.
        for (boolean isWhite = contains_flag; tmp_index < center_end; tmp_index++) {
            // b 表示黑点
            if (image.b(tmp_index, startY) != isWhite) {
                // The pixel matches the current run's state, so the run grows; a change of state
                // falls through and closes the run.
                out_length[pos]++;
                continue;
            }
            // All patternLength runs are filled, so the window is scored; on a match the result is
            // the left edge and the first column past the last run.
            if (pos == patternLength - 1) {
                // 判断误差，进而判断是否与图案相符
                if (computeVariance(out_length, length, 0.8f) < 0.42f) {
                    return new int[]{
                            tmp_start,              // 左坐标
                            tmp_index               // 最右方的坐标
                    };
                }

                // 更新最左坐标
                tmp_start += out_length[0] + out_length[1];
                // 去掉最前面的两个色块
                System.arraycopy(out_length, 2, out_length, 0, pos - 1);
                // For an 8-run pattern the copy above moved runs 2–7 into slots 0–5; slots 6 and 7
                // are cleared and pos becomes 6. Dropping two runs rather than one keeps the
                // window starting on the same pixel state.
                out_length[pos - 1] = 0;
                out_length[pos] = 0;
                pos--;
            } else {
                pos++;
            }
            // The pixel that ended the previous run is the first pixel of the next run, hence 1,
            // and the expected state flips.
            out_length[pos] = 1;
            isWhite = !isWhite;
        }

        // Reaching center_end closes the last run without a state change, so it is scored here; a
        // window with fewer than all runs returns null.
        if (!(pos == patternLength - 1 && computeVariance(out_length, length, 0.8f) < 0.42f)) {
            return null;
        }

        // 图案延伸到行尾
        return new int[]{tmp_start, tmp_index - 1};
    }

    /**
     * @param image        图片
     * @param height       图片高度
     * @param width        图片宽度
     * @param startY       开始的Y
     * @param center_start 开始的X
     * @param pattern      起始点图形 pattern 或 结束点图形 pattern
     * @return 左上， 右上， 左下， 右下 四个点的坐标
     */
    public static e_2[] findSidePatterns(b_2 image, int height, int width, int startY,
                                         int center_start, int[] pattern) {

        // 左上， 右上， 左下， 右下
        e_2[] result = new e_2[4];
        // 每个色块的宽度
        int[] out_length = new int[pattern.length];
        // If no row matches, startY ends at or past height, stopY - startY is 1, and the height
        // check below leaves all four corners null.
        boolean found;
        // 每隔 5 行查找一次，直到找到图案
        while (true) {
            if (startY >= height) {
                found = false;
                break;
            }
            // Rows startY, startY+5, startY+10 and so on are probed from center_start to the right
            // edge, so a pattern spanning fewer than 5 rows can fall between probes.
            int[] loc = findPatternBounds(image, center_start, startY, width, false, pattern, out_length);
            if (loc != null) {
                // 向上回退到图案出现的第一行
                while (startY > 0) {
                    startY--;
                    int[] rowLoc = findPatternBounds(image, center_start, startY, width, false, pattern, out_length);
                    if (rowLoc == null) {
                        // Step back off the failing row so that startY is the top matching row.
                        startY++;
                        break;
                    }
                    loc = rowLoc;
                }
                float top = startY;
                result[0] = new e_2(loc[0], top);
                result[1] = new e_2(loc[1], top);
                found = true;
                break;
            }
            startY += 5;
        }

        int stopY = startY + 1;
        if (found) {
            int[] previousRowLoc = {(int) result[0].a, (int) result[1].a};
            int skippedRowCount = 0;
            // 向下查找，直到图案消失超过 25 行
            for (; stopY < height; stopY++) {
                // Each row is searched from the left edge of the last matching row, so the scan
                // follows a drifting pattern; a row counts only when both edges moved by less than
                // 5 columns.
                int[] loc = findPatternBounds(image, previousRowLoc[0], stopY, width, false, pattern, out_length);
                if (loc != null && Math.abs(previousRowLoc[0] - loc[0]) < 5
                        && Math.abs(previousRowLoc[1] - loc[1]) < 5) {
                    previousRowLoc = loc;
                    skippedRowCount = 0;
                } else {
                    // Misses are tolerated until the 27th in a row, which arrives when the count
                    // is already 26.
                    if (skippedRowCount > 25) {
                        break;
                    }
                    skippedRowCount++;
                }
            }
            // Either way stopY lands on the last matching row: with the last match on row 100,
            // misses on rows 101–127 break at stopY 127 with a count of 26, and 127 − 27 = 100.
            // The same holds when the loop ends at height.
            stopY -= skippedRowCount + 1;
            float bottom = stopY;
            result[2] = new e_2(previousRowLoc[0], bottom);
            result[3] = new e_2(previousRowLoc[1], bottom);
        }
        // 图案高度不足 10 行时视为未找到
        if (stopY - startY < 10) {
            // Also clears the top corners, so callers get all four corners or none.
            Arrays.fill(result, null);
        }

        return result;
    }

    /**
     * Determines how closely a set of observed counts of runs of black/white values matches a given target pattern.
     *
     * @param counters              observed counters
     * @param pattern               expected pattern
     * @param maxIndividualVariance The most any counter can differ before we give up
     * @return total variance between counters and pattern relative to the total observed width
     */
    public static float computeVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        // Only the first counters.length entries of pattern are read, so pattern must be at least
        // that long.
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // For patterns whose widths sum to more than zero, this also keeps total above zero for
        // the division below.
        if (total < patternLength) {
            // If we don't even have one pixel per unit of bar width, assume this is too small to reliably match, so fail:
            return Float.POSITIVE_INFINITY;
        }

        // Example: START_PATTERN sums to 17 units, so runs totalling 34 pixels give a unit of 2.0
        // pixels, and each run may then be off by at most 0.8 × 2.0 = 1.6 pixels.
        float unitBarWidth = (float) total / patternLength;
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            // With a unit of 2.0, a 1-unit run measured at 3 scores 1.0 and passes; measured at 4
            // it scores 2.0, above 1.6, and the match fails at once.
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // The summed deviation per observed pixel; findPatternBounds accepts a result below 0.42.
        return totalVariance / total;
    }

}
