/*
 * Point and line utilities over a binary image for a detector. The constructor builds a
 * bounding-box finder over the image. countTransitions walks a straight line between two points
 * and counts black/white changes, and TransitionComparator orders those results by count.
 * sampleGrid warps the region spanned by four corner points onto a regular grid. measureDistance,
 * incrementCount and isInside are small point helpers.
 */
package app.scan.qr;

import androidx.annotation.NonNull;

import com.google.zxing.NotFoundException;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import c0.PerspectiveTransform;

import g4.RxViews;

import l5.ResultPoint2;

import q5.BitMatrix;
import q5.DefaultGridSampler;
import q5.GridSamplerHolder;

import app.barcode.BoundingBox;

public final class QrCodeDetector {

    public final BitMatrix image;

    public final BoundingBox rectangleDetector;

    public QrCodeDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        // The box finder is seeded with the image midpoint (width/2, height/2), using integer
        // division.
        this.rectangleDetector = new BoundingBox(image, 10, image.width / 2, image.height / 2);
    }

    /**
     * Maps the grid's cell centres, from (0.5, 0.5) to (dimensionX-0.5, dimensionY-0.5), onto the
     * quadrilateral topLeft, topRight, bottomRight, bottomLeft in that order, and samples one bit
     * per cell. The cast requires the shared sampler to be a DefaultGridSampler.
     */
    public static BitMatrix sampleGrid(BitMatrix image, ResultPoint2 topLeft, ResultPoint2 bottomLeft, ResultPoint2 bottomRight, ResultPoint2 topRight, int dimensionX, int dimensionY) throws NotFoundException {
        return ((DefaultGridSampler) GridSamplerHolder.instance).sample(image, dimensionX, dimensionY, PerspectiveTransform.quadrilateralToQuadrilateral(
                0.5f,
                0.5f,
                dimensionX - 0.5f,
                0.5f,
                dimensionX - 0.5f,
                dimensionY - 0.5f,
                0.5f,
                dimensionY - 0.5f,
                topLeft.x,
                topLeft.y,
                topRight.x,
                topRight.y,
                bottomRight.x,
                bottomRight.y,
                bottomLeft.x,
                bottomLeft.y));
    }

    public static int measureDistance(ResultPoint2 point1, ResultPoint2 point2) {
        return RxViews.round(RxViews.distance(point1.x, point1.y, point2.x, point2.y));
    }

    /**
     * A missing key counts as 0, so the first call for a key stores 1.
     */
    public static void incrementCount(Map<ResultPoint2, Integer> table, ResultPoint2 key) {
        Integer value = table.get(key);
        table.put(key, (value == null ? 1 : 1 + value));
    }

    public final boolean isInside(ResultPoint2 point) {
        return 0 <= point.x && point.x < image.width && 0 < point.y && point.y < image.height;
    }

    public final TransitionPair countTransitions(ResultPoint2 from, ResultPoint2 to) {
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;

        // For steep lines x and y are swapped so the loop always steps along the longer axis; each
        // pixel read swaps them back.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Bresenham walk: error gains dy on each x step and, once positive, moves y one step and
        // loses dx. From (0,0) to (4,2) it reads (0,0), (1,0), (2,1), (3,1); the end pixel is
        // never read.
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        // Seeding with the start pixel means the first loop pass never counts a change.
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        for (int x = fromX, y = fromY; x != toX; x += xstep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        return new TransitionPair(from, to, transitions);
    }

    public static final class TransitionPair {

        public final ResultPoint2 from;
        public final ResultPoint2 to;
        public final int transitions;

        public TransitionPair(ResultPoint2 from, ResultPoint2 to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }

        @NonNull
        @Override
        public String toString() {
            return from + "/" + to + "/" + transitions;
        }
    }

    public static final class TransitionComparator implements Serializable, Comparator<TransitionPair> {

        public TransitionComparator() {
        }

        /**
         * Sorts ascending by transition count.
         */
        @Override
        public int compare(TransitionPair o1, TransitionPair o2) {
            return o1.transitions - o2.transitions;
        }
    }
}
