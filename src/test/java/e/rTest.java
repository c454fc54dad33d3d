package e;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class rTest {

  @Test
  public void snapshotOfSegmentsActsAsItsBytes() {
    c_2 buffer = new c_2();
    buffer.b = new p("--hello".getBytes(UTF_8), 2, 7, false, true);
    buffer.b.f = buffer.b.g = buffer.b;
    buffer.b.a(new p(", segm".getBytes(UTF_8), 0, 6, false, true))
        .a(new p("ented world!!".getBytes(UTF_8), 0, 11, false, true));
    buffer.c = 22;
    int n = 20;
    f plain = new f(Arrays.copyOf("hello, segmented world".getBytes(UTF_8), n));
    r snapshot = new r(buffer, n);

    assertArrayEquals(plain.l(), snapshot.l());
    assertEquals(n, snapshot.j());
    for (int i = 0; i < n; i++) {
      assertEquals(plain.a(i), snapshot.a(i));
    }
    assertEquals(plain.a(3, 12), snapshot.a(3, 12));
    assertEquals(Arrays.asList(plain.a(), plain.b(), plain.m(), plain.d(), plain.h(), plain.i(), plain.k()),
        Arrays.asList(snapshot.a(), snapshot.b(), snapshot.m(), snapshot.d(), snapshot.h(), snapshot.i(), snapshot.k()));
    assertEquals(plain, snapshot);
    assertEquals(snapshot, plain);
    assertEquals(plain.hashCode(), snapshot.hashCode());

    c_2 copy = new c_2();
    snapshot.a(copy);
    assertEquals(n, copy.c);
    assertEquals(plain, new r(copy, n));

    assertThrows(ArrayIndexOutOfBoundsException.class, () -> new r(buffer, 23));
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> snapshot.a(n));
    assertFalse(snapshot.a(n - 2, plain, 0, 5));
    assertFalse(snapshot.a(n - 2, plain.l(), 0, 5));
  }
}
