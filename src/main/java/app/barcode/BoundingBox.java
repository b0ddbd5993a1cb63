/*
 * Finds the four corners of a dark region in a BitMatrix around a given centre. The constructor
 * fixes a square start box and rejects one that leaves the image. getCornerPoints then grows the
 * box side by side with containsBlackPoint until every side rests on a white line, and searches
 * each corner of the grown box diagonally with findBlackPointOnSegment. A side reaching the image
 * edge, or a corner with no black point, ends in NotFoundException.
 */
package app.barcode;

import com.google.zxing.NotFoundException;

import app.util.RxViews;

import app.barcode.core.ResultPoint2;

import app.barcode.common.BitMatrix;

public final class BoundingBox {

    public final BitMatrix image;
    public final int top;
    public final int bottom;
    public final int left;
    public final int right;
    public final int height;
    public final int width;

    /**
     * Example: size 10 with centre (50, 40) gives left 45, right 55, top 35, bottom 45; an odd
     * size loses its remainder, so size 11 gives the same box.
     */
    public BoundingBox(BitMatrix image, int size, int centerX, int centerY) throws NotFoundException {
        this.image = image;
        height = image.height;
        width = image.width;

        int halfSize = size / 2;
        left = centerX - halfSize;
        right = centerX + halfSize;
        top = centerY - halfSize;
        bottom = centerY + halfSize;

        // bottom and right must stay strictly below height and width because they are later used
        // directly as row and column indices.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.INSTANCE;
        }
    }

    /**
     * Scans the inclusive range a..b, along row fixed when horizontal and otherwise down column
     * fixed. No bounds check is made here, so callers must keep all indices inside the image.
     */
    public final boolean containsBlackPoint(int a, int b, int fixed, boolean horizontal) {

        if (horizontal) {
            for (int x = a; x <= b; x++) {
                if (image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = a; y <= b; y++) {
                if (image.get(fixed, y)) {
                    return true;
                }
            }
        }

        return false;
    }

    // This is to compute or estimate the corner points.
    public ResultPoint2[] getCornerPoints() throws NotFoundException {

        // The box is grown in local copies, so the fields keep the original start box.
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        boolean foundPoint = false;
        boolean error = false;

        // p: a black point was found on a border during this pass;
        // p1..p4: a black point was ever found on the right, bottom, left and top border.
        boolean p = true;
        boolean p1 = false;
        boolean p2 = false;
        boolean p3 = false;
        boolean p4 = false;

        // Each pass pushes the right, bottom, left and top sides in turn. Another pass runs only
        // if some side moved over a black line, so the loop ends once all four sides sit on white
        // lines.
        while (p) {

            p = false;

            // Find a point from left to right.
            boolean rightBorderNotWhite = true;
            // Until this side has met black once, it keeps moving outward over white lines; after
            // that, the first white line stops it. The other three sides follow the same rule.
            while ((rightBorderNotWhite || !p1) && right < width) {
                rightBorderNotWhite = containsBlackPoint(top, bottom, right, false);
                if (rightBorderNotWhite) {
                    right++;
                    p1 = true;
                    p = true;
                } else if (!p1) {
                    right++;
                } else {
                    break;
                }
            }
            // A side that ran off the image means the region touches the edge, so the whole search
            // fails; the other sides are checked the same way.
            if (right >= width) {
                error = true;
                break;
            }

            // Find a point from top to bottom.
            boolean bottomBorderNotWhite = true;
            while ((bottomBorderNotWhite || !p2) && bottom < height) {
                bottomBorderNotWhite = containsBlackPoint(left, right, bottom, true);
                if (bottomBorderNotWhite) {
                    bottom++;
                    p2 = true;
                    p = true;
                } else if (!p2) {
                    bottom++;
                } else {
                    break;
                }
            }
            if (bottom >= height) {
                error = true;
                break;
            }

            // Find a point from right to left.
            boolean leftBorderNotWhite = true;
            while ((leftBorderNotWhite || !p3) && left >= 0) {
                leftBorderNotWhite = containsBlackPoint(top, bottom, left, false);
                if (leftBorderNotWhite) {
                    left--;
                    p3 = true;
                    p = true;
                } else if (!p3) {
                    left--;
                } else {
                    break;
                }
            }
            if (left < 0) {
                error = true;
                break;
            }

            // Find a point from bottom to top.
            boolean topBorderNotWhite = true;
            while ((topBorderNotWhite || !p4) && top >= 0) {
                topBorderNotWhite = containsBlackPoint(left, right, top, true);
                if (topBorderNotWhite) {
                    top--;
                    p = true;
                    p4 = true;
                } else if (!p4) {
                    top--;
                } else {
                    break;
                }
            }
            if (top < 0) {
                error = true;
                break;
            }

            if (p) {
                foundPoint = true;
            }
        }

        // foundPoint ensures at least one black line was crossed, so a box that never met black
        // also fails here.
        if (error || !foundPoint) {
            throw NotFoundException.INSTANCE;
        }

        // The width of the grown box caps how long each corner diagonal may get.
        int roundedWith = right - left;

        ResultPoint2 point1 = null;
        ResultPoint2 point2 = null;
        ResultPoint2 point3 = null;
        ResultPoint2 point4 = null;

        // Each corner is probed with a diagonal of growing length i cut across it. For the
        // bottom-left corner this is first (left, bottom-1) to (left+1, bottom), then (left,
        // bottom-2) to (left+2, bottom), so the first hit lies among the black points met first
        // when moving in from that corner.
        for (int i = 1; point1 == null && i < roundedWith; i++) {
            point1 = findBlackPointOnSegment(left, bottom - i, left + i, bottom);
        }
        if (point1 == null) {
            throw NotFoundException.INSTANCE;
        }
        for (int i = 1; point2 == null && i < roundedWith; i++) {
            point2 = findBlackPointOnSegment(left, top + i, left + i, top);
        }
        if (point2 == null) {
            throw NotFoundException.INSTANCE;
        }
        for (int i = 1; point3 == null && i < roundedWith; i++) {
            point3 = findBlackPointOnSegment(right, top + i, right - i, top);
        }
        if (point3 == null) {
            throw NotFoundException.INSTANCE;
        }
        for (int i = 1; point4 == null && i < roundedWith; i++) {
            point4 = findBlackPointOnSegment(right, bottom - i, right - i, bottom);
        }
        if (point4 == null) {
            throw NotFoundException.INSTANCE;
        }

        // Renamed so that x1/y1 is the bottom-right hit, x2 the bottom-left, x3 the top-right and
        // x4 the top-left.
        float x1 = point4.x;
        float y1 = point4.y;
        float x2 = point1.x;
        float y2 = point1.y;
        float x3 = point3.x;
        float y3 = point3.y;
        float x4 = point2.x;
        float y4 = point2.y;

        // Both branches return the top-left, bottom-left, top-right and bottom-right hits in that
        // order, each moved by one pixel in x and in y. The direction of each shift depends on
        // whether the bottom-right hit lies in the left half of the image.
        if (x1 < width / 2f) {
            return new ResultPoint2[]{
                    new ResultPoint2(x4 - 1, y4 + 1),
                    new ResultPoint2(x2 + 1, y2 + 1),
                    new ResultPoint2(x3 - 1, y3 - 1),
                    new ResultPoint2(x1 + 1, y1 - 1),
            };
        } else {
            return new ResultPoint2[]{
                    new ResultPoint2(x4 + 1, y4 + 1),
                    new ResultPoint2(x2 + 1, y2 - 1),
                    new ResultPoint2(x3 - 1, y3 + 1),
                    new ResultPoint2(x1 - 1, y1 - 1),
            };
        }
    }

    // This method is to find a black point in the segment between (x1, y1) and (x2, y2),
    // If return null, no black point was found;
    // otherwise, return the position of a black point.
    public final ResultPoint2 findBlackPointOnSegment(float x1, float y1, float x2, float y2) {

        // The segment is walked in d equal steps of (dx, dy) from the start, so the end point
        // itself is never sampled. When d is zero the loop does not run and null is returned.
        // Example: (10, 20) to (13, 24) has distance 5, so dx = 0.6 and dy = 0.8.
        int d = RxViews.round(RxViews.distance(x1, y1, x2, y2));
        float dx = (x2 - x1) / d;
        float dy = (y2 - y1) / d;

        for (int i = 0; i < d; i++) {
            int x = RxViews.round(x1 + i * dx);
            int y = RxViews.round(y1 + i * dy);
            if (image.get(x, y)) {
                return new ResultPoint2(x, y);
            }
        }

        return null;
    }

}
