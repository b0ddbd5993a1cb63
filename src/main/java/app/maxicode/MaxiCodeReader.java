/*
 * Decodes a MaxiCode that fills a pure image. It finds the bounding box of the set pixels, samples
 * a 30 by 33 grid, and gathers the sampled bits into 144 six-bit codewords using a bit index
 * looked up for each cell. It then runs error correction in blocks and turns the data codewords
 * into text. Modes 2 and 3 put postcode, country and service fields in front of the message, modes
 * 4 and 5 decode the message alone, and any other mode fails with a format error.
 */
package app.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ResultMetadataType;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import common.BitMatrix;

import decoder.BitMatrixParser;
import decoder.DecodedBitStreamParser;
import decoder.Decoder;

import result.Result;
import result.ResultPoint;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

  /**
   * Shared empty array passed as the result points.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
  private static final int MATRIX_WIDTH = 30;
  private static final int MATRIX_HEIGHT = 33;

  /**
   * A single corrector instance, reused by every call to decode.
   */
  public final Decoder errorCorrection = new Decoder();

  /**
   * Locates and decodes a pure MaxiCode in an image.
   *
   * @return the decoded text together with the raw data codewords and the mode as error correction level
   * @throws NotFoundException if a MaxiCode cannot be found
   * @throws FormatException if a MaxiCode cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
          throws NotFoundException, ChecksumException, FormatException {
    // Without the pure-barcode hint, or with null hints, it reports not found instead of searching
    // the image.
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      throw NotFoundException.d;
    }

    BitMatrix matrix = image.a();
    // Determine minimal rectangle, in PURE code on image, that surrounds the code.
    int minX = matrix.b;
    int minY = matrix.c;
    int maxX = -1;
    int maxY = -1;
    for (int y = 0; y < matrix.c; y++) {
      for (int x32 = 0; x32 < matrix.d; x32++) {
        // Each int covers 32 columns, and x32 << 5 gives its first column. For example, x32 = 2
        // with bits 0b1000 gives x = 64 and lowest set bit 3, so minX can drop to 67; the highest
        // set bit is also 3, so maxX can rise to 67.
        int bits = matrix.e[y * matrix.d + x32];
        if (bits != 0) {
          if (y < minY) {
            minY = y;
          }
          if (y > maxY) {
            maxY = y;
          }
          int x = x32 << 5;
          if (x < minX) {
            int n = bits;
            int bit = 0;
            // The shift amount is 31 - bit, so the loop stops at the lowest set bit; it ends
            // because bits is nonzero.
            while ((n << 31 - bit) == 0) {
              bit++;
            }
            if ((x + bit) < minX) {
              minX = x + bit;
            }
          }
          if ((x + 31) > maxX) {
            int n = bits;
            int bit = 31;
            while ((n >>> bit) == 0) {
              bit--;
            }
            if ((x + bit) > maxX) {
              maxX = x + bit;
            }
          }
        }
      }
    }

    int[] enclosingRectangle;
    // An image with no set pixel leaves maxX at -1, which yields a null rectangle and a not-found
    // error.
    if (maxX >= minX && maxY >= minY) {
      enclosingRectangle = new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
    } else {
      enclosingRectangle = null;
    }
    if (enclosingRectangle == null) {
      throw NotFoundException.d;
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // Sample the code into a 30 x 33 grid; every odd row is shifted by half a module.
    int rowSize = (MATRIX_WIDTH + 31) / 32;
    // rowSize is (30 + 31) / 32 = 1, so each sampled row fits in one int and bit nextX stands for
    // column nextX.
    int[] sampledBits = new int[rowSize * MATRIX_HEIGHT];
    for (int y = 0; y < MATRIX_HEIGHT; y++) {
      // Reads the middle of the y-th of 33 equal bands. For example, height 330 gives rows top +
      // 5, top + 15, and so on.
      int halfsteppedY = top + ((height / 2) + (y * height)) / MATRIX_HEIGHT;
      for (int nextX = 0; nextX < MATRIX_WIDTH; nextX++) {
        int halfsteppedX = (width / 2) + (nextX * width);
        // With width 300, column 0 is read at left + 5 on even rows and at left + 10 on odd rows,
        // which is half of a 10-pixel module further right.
        if (matrix.b(left + (((y & 0x01) * width / 2) + halfsteppedX) / MATRIX_WIDTH, halfsteppedY)) {
          sampledBits[nextX / 32 + y * rowSize] |= 1 << (nextX & 0x1f);
        }
      }
    }

    // bit / 6 selects the codeword and 5 - bit % 6 the position, so the first bit of each group is
    // the highest. For example, bit 13 sets mask 1 << 4 in codeword 2.
    byte[] codewords = new byte[144];
    for (int y = 0; y < MATRIX_HEIGHT; y++) {
      for (int nextX = 0; nextX < MATRIX_WIDTH; nextX++) {
        int bit = BitMatrixParser.a[y][nextX];
        // Cells whose index is negative carry no codeword bit and are skipped.
        if (bit >= 0 && ((sampledBits[nextX / 32 + y * rowSize] >>> (nextX & 0x1f)) & 1) != 0) {
          codewords[bit / 6] |= 1 << (5 - (bit % 6));
        }
      }
    }

    // The first block is corrected before the mode is read from the low four bits of codeword 0,
    // so the mode comes from corrected data.
    errorCorrection.correctErrors(codewords, 0, 10, 10, 0);
    int mode = codewords[0] & 0x0F;

    byte[] datawords;
    switch (mode) {
      case 2, 3, 4 -> {
        // Both splits cover the 124 codewords after index 20 (84 + 40 here, 68 + 56 for mode 5),
        // and the data buffer is 10 longer than the first number: 94 or 78.
        errorCorrection.correctErrors(codewords, 20, 84, 40, 1);
        errorCorrection.correctErrors(codewords, 20, 84, 40, 2);
        datawords = new byte[94];
      }
      case 5 -> {
        errorCorrection.correctErrors(codewords, 20, 68, 56, 1);
        errorCorrection.correctErrors(codewords, 20, 68, 56, 2);
        datawords = new byte[78];
      }
      default -> throw FormatException.a();
    }

    // Joins codewords 0 to 9 with those from index 20 on, skipping 10 to 19; mode 5 copies 68 of
    // them and modes 2 to 4 copy 84.
    System.arraycopy(codewords, 0, datawords, 0, 10);
    System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

    StringBuilder response = new StringBuilder(144);

    switch (mode) {
      case 2, 3 -> {
        String postcode;
        if (mode == 2) {
          int postcode2 = DecodedBitStreamParser.getInt(datawords,
                  new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
          int postcode2Length = DecodedBitStreamParser.getInt(datawords,
                  new byte[]{39, 40, 41, 42, 31, 32});
          // The zero pattern pads the number to its encoded length. For example, length 5 with
          // value 123 gives "00123". A length above 10 is rejected as a format error.
          if (postcode2Length > 10) {
            throw FormatException.a();
          }
          DecimalFormat df = new DecimalFormat("0000000000".substring(0, postcode2Length));
          postcode = df.format(postcode2);
        } else {
          // Mode 3 builds a six-character postcode. Each character is picked by the value read
          // from one group of six positions.
          char[] postcode3 = new char[6];
          String[] str = DecodedBitStreamParser.a;
          postcode3[0] = str[0].charAt(DecodedBitStreamParser.getInt(datawords,
                  new byte[]{39, 40, 41, 42, 31, 32}));
          postcode3[1] = str[0].charAt(DecodedBitStreamParser.getInt(datawords,
                  new byte[]{33, 34, 35, 36, 25, 26}));
          postcode3[2] = str[0].charAt(DecodedBitStreamParser.getInt(datawords,
                  new byte[]{27, 28, 29, 30, 19, 20}));
          postcode3[3] = str[0].charAt(DecodedBitStreamParser.getInt(datawords,
                  new byte[]{21, 22, 23, 24, 13, 14}));
          postcode3[4] = str[0].charAt(DecodedBitStreamParser.getInt(datawords,
                  new byte[]{15, 16, 17, 18, 7, 8}));
          postcode3[5] = str[0].charAt(DecodedBitStreamParser.getInt(datawords,
                  new byte[]{9, 10, 11, 12, 1, 2}));
          postcode = new String(postcode3);
        }

        String country;
        // Country and service are zero-padded to three digits, so 56 becomes "056".
        NumberFormat threeDigits = new DecimalFormat("000");
        country = threeDigits.format(DecodedBitStreamParser.getInt(datawords,
                new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
        String service;
        service = threeDigits.format(DecodedBitStreamParser.getInt(datawords,
                new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
        response.append(DecodedBitStreamParser.getMessage(datawords, 10, 84));
        // The prefix is 7 characters long, so inserting at 9 places the fields after two more
        // characters. Without the prefix they lead the string, for example "00123", GS, "056", GS,
        // "001", GS, followed by the message.
        if (response.toString().startsWith("[)>\u001E01\u001D")) {
          response
                  .insert(9, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
        } else {
          response.insert(0,
                  postcode + '\u001D' + country + '\u001D' + service + '\u001D');
        }
      }
      // Modes 4 and 5 start the message at dataword 1, because dataword 0 carries the mode.
      case 4 -> response.append(DecodedBitStreamParser.getMessage(datawords, 1, 93));
      case 5 -> response.append(DecodedBitStreamParser.getMessage(datawords, 1, 77));
    }
    String resultString = response.toString();

    String ecLevel = String.valueOf(mode);

    // The result carries datawords as its raw bytes and an empty point array.
    Result decoderResult = new Result(resultString, datawords, NO_POINTS, BarcodeFormat.MAXICODE);
    if (ecLevel != null) {
      // Put the mode as error correction level into the metadata
      decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return decoderResult;
  }

  @Override
  public void reset() {
    // do nothing
  }
}
