/*
 * Checks that a Buffer snapshot spanning several segments behaves byte for byte like a plain
 * ByteString of the same bytes, covering reads, encodings, digests, equality in both directions,
 * hash code, copying into a new Buffer, and out-of-range handling.
 */
package okio;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class SegmentedByteStringTest {

  @Test
  public void snapshotOfSegmentsActsAsItsBytes() throws Exception {
    byte[] bytes = new byte[20002];
    for (int i = 0; i < bytes.length; i++) {
      // The pattern shifts every 300 bytes, so a wrong segment offset shows up as a mismatch.
      bytes[i] = (byte) (i * 7 + i / 300);
    }
    Buffer buffer = new Buffer().write(bytes);
    // Skipping 2 bytes makes the snapshot start at a nonzero position, which exercises the
    // directory's start positions.
    buffer.skip(2);
    int n = 19000;
    ByteString plain = ByteString.of(Arrays.copyOfRange(bytes, 2, 2 + n));
    ByteString snapshot = buffer.snapshot(n);

    assertTrue(snapshot instanceof SegmentedByteString);
    assertArrayEquals(plain.toByteArray(), snapshot.toByteArray());
    assertEquals(n, snapshot.size());
    for (int i = 0; i < n; i++) {
      assertEquals(plain.getByte(i), snapshot.getByte(i));
    }
    assertEquals(plain.substring(8000, 9000), snapshot.substring(8000, 9000));
    assertEquals(Arrays.asList(plain.utf8(), plain.base64(), plain.hex(), plain.md5(), plain.sha1(), plain.sha256(), plain.sha512()),
        Arrays.asList(snapshot.utf8(), snapshot.base64(), snapshot.hex(), snapshot.md5(), snapshot.sha1(), snapshot.sha256(), snapshot.sha512()));
    assertEquals(plain, snapshot);
    assertEquals(snapshot, plain);
    assertEquals(plain.hashCode(), snapshot.hashCode());

    Buffer copy = new Buffer().write(snapshot);
    assertEquals(n, copy.size());
    assertEquals(plain, copy.snapshot());

    assertThrows(ArrayIndexOutOfBoundsException.class, () -> buffer.snapshot(20001));
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> snapshot.getByte(n));
    assertFalse(snapshot.rangeEquals(n - 2, plain, 0, 5));
    assertFalse(snapshot.rangeEquals(n - 2, plain.toByteArray(), 0, 5));
  }
}
