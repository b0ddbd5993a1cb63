package net.telmemex;

/**
 * 提供用于校验和计算的CRC查表数据
 */
public class LookupTables {

    /**
     * CRC查表校验所使用的数据表
     */
    public static final byte[] table = {
            0, (byte) -111, (byte) -29, (byte) 114, 7, (byte) -106, (byte) -28, (byte) 117, 14, (byte) -97, (byte) -19, (byte) 124,
            9, (byte) -104, (byte) -22, (byte) 123, 28, (byte) -115, (byte) -1, (byte) 110, 27, (byte) -118, (byte) -8, (byte) 105,
            18, (byte) -125, (byte) -15, (byte) 96, 21, (byte) -124, (byte) -10, (byte) 103, 56, (byte) -87, (byte) -37, (byte) 74,
            63, (byte) -82, (byte) -36, (byte) 77, 54, (byte) -89, (byte) -43, (byte) 68, 49, (byte) -96, (byte) -46, (byte) 67,
            36, (byte) -75, (byte) -57, (byte) 86, 35, (byte) -78, (byte) -64, (byte) 81, 42, (byte) -69, (byte) -55, (byte) 88,
            45, (byte) -68, (byte) -50, (byte) 95, 112, (byte) -31, (byte) -109, 2, 119, (byte) -26, (byte) -108, 5,
            126, (byte) -17, (byte) -99, 12, 121, (byte) -24, (byte) -102, 11, 108, (byte) -3, (byte) -113, 30,
            107, (byte) -6, (byte) -120, 25, 98, (byte) -13, (byte) -127, 16, 101, (byte) -12, (byte) -122, 23,
            72, (byte) -39, (byte) -85, 58, 79, (byte) -34, (byte) -84, 61, 70, (byte) -41, (byte) -91, 52,
            65, (byte) -48, (byte) -94, 51, 84, (byte) -59, (byte) -73, 38, 83, (byte) -62, (byte) -80, 33,
            90, (byte) -53, (byte) -71, 40, 93, (byte) -52, (byte) -66, 47, (byte) -32, 113, 3, (byte) -110,
            (byte) -25, 118, 4, (byte) -107, (byte) -18, 127, 13, (byte) -100, (byte) -23, 120, 10, (byte) -101,
            (byte) -4, 109, 31, (byte) -114, (byte) -5, 106, 24, (byte) -119, (byte) -14, 99, 17, (byte) -128,
            (byte) -11, 100, 22, (byte) -121, (byte) -40, 73, 59, (byte) -86, (byte) -33, 78, 60, (byte) -83,
            (byte) -42, 71, 53, (byte) -92, (byte) -47, 64, 50, (byte) -93, (byte) -60, 85, 39, (byte) -74,
            (byte) -61, 82, 32, (byte) -79, (byte) -54, 91, 41, (byte) -72, (byte) -51, 92, 46, (byte) -65,
            (byte) -112, 1, 115, (byte) -30, (byte) -105, 6, 116, (byte) -27, (byte) -98, 15, 125, (byte) -20,
            (byte) -103, 8, 122, (byte) -21, (byte) -116, 29, 111, (byte) -2, (byte) -117, 26, 104, (byte) -7,
            (byte) -126, 19, 97, (byte) -16, (byte) -123, 20, 102, (byte) -9, (byte) -88, 57, 75, (byte) -38,
            (byte) -81, 62, 76, (byte) -35, (byte) -90, 55, 69, (byte) -44, (byte) -95, 48, 66, (byte) -45,
            (byte) -76, 37, 87, (byte) -58, (byte) -77, 34, 80, (byte) -63, (byte) -70, 43, 89, (byte) -56,
            (byte) -67, 44, 94, (byte) -49
    };

}
