package app.error;

public class BitMaskHelper {
    public int setFanValue(int bits, int mode) {
        // Clears bits 9–11 and ORs in mode. For example, setFanValue(0, 3) is 0x600.
        return (bits & 0xf1ff) | (mode << 9);
    }

    public int withLowBits(int bits, int lowOrder) {
        // 65520 is 0xFFF0, which clears the low four bits.
        return (bits & 65520) | lowOrder;
    }

    /*
     * The air conditioner's mode word: bits 0–3 hold the target temperature less 16, bits 4–6
     * the work mode, bit 7 the swing and bits 9–11 the fan speed.
     */

    public int getTargetTemperature(int bits) {
        return (bits & 0xf) + 16;
    }

    public int getModeValue(int bits) {
        return (bits >> 4) & 7;
    }

    public int setModeValue(int bits, int mode) {
        // For example, setModeValue(0, 1) is 0x10, the cool mode.
        return (bits & 0xff8f) | (mode << 4);
    }

    public int getFanSwing(int bits) {
        return (bits >> 7) & 1;
    }

    public int getFanValue(int bits) {
        return (bits >> 9) & 7;
    }
}
