package app.error;

public class BitMaskHelper {
    public int withModeBits(int bits, int mode) {
        // Clears bits 9–11 and ORs in mode. For example, withModeBits(0, 3) is 0x600.
        return (bits & 0xf1ff) | (mode << 9);
    }

    public int withLowBits(int bits, int lowOrder) {
        // 65520 is 0xFFF0, which clears the low four bits.
        return (bits & 65520) | lowOrder;
    }
}
