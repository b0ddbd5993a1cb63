/*
 * Holds one FrameSlot per frame and expands their byte data into a scaled two-dimensional array.
 * The constructor sizes every slot from the row count. expandFrames repeats each frame vertically,
 * repeats each byte horizontally and writes the rows bottom-up.
 */
package app.misatia;

import frame.FrameSlot;

/**
 * 帧缓冲：每帧对应一个 FrameSlot，可按比例展开成二维字节数组。
 */
public final class FrameRing {

    public final FrameSlot[] slots;
    public final int stride;   // 每帧总字节数 = rows * 17
    public final int count;    // 帧总数
    /**
     * Starts at -1, so current() throws ArrayIndexOutOfBoundsException until a caller sets a valid
     * index.
     */
    public int cursor = -1;

    /** @param count 帧总数 @param rows 矩阵行数 */
    public FrameRing(int count, int rows) {
        this.slots = new FrameSlot[count];
        for (int i = 0; i < slots.length; i++) {
            /* 内容 (rows+4) 行 × 17 + 1 字节 */
            int contentLen = (rows + 4) * 17 + 1;
            slots[i] = new FrameSlot<>(contentLen, 2);
        }
        this.stride = rows * 17;
        this.count = count;
    }

    public FrameSlot current() { return slots[cursor]; }

    /**
     * 展开为 count*heightScale 行：每帧重复 heightScale 行，每个字节横向重复 widthScale 次，
     * 行按逆序填充。
     */
    public byte[][] expandFrames(int widthScale, int heightScale) {
        final int totalFrames = count * heightScale;
        final int playStride = stride * widthScale;

        final byte[][] r = new byte[totalFrames][playStride];
        final int pf1 = count * heightScale;
        for (int f = 0; f < pf1; f++) {
            // For count 2 and heightScale 3, frame 0 fills rows 5, 4 and 3, and frame 1 fills rows
            // 2, 1 and 0.
            final int q = pf1 - f - 1;          // 逆序填充
            final int p = f / heightScale;
            final FrameSlot s = slots[p];
            // Each row is replaced by a new array sized from the slot's own data, so row length
            // follows data length rather than playStride.
            final int m = ((byte[]) s.data).length * widthScale;
            final byte[] page = new byte[m];
            for (int ct = 0; ct < m; ct++) {
                // For widthScale 2, data {a, b} becomes {a, a, b, b}.
                page[ct] = ((byte[]) s.data)[ct / widthScale];
            }
            r[q] = page;
        }
        return r;
    }
}
