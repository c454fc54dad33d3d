package e;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;

/** Stand-in for the outside byte library's immutable byte string. */
class f {
  final byte[] a;
  transient int c; // Cached hash code, 0 until computed.

  f(byte[] data) {
    a = data;
  }

  public byte a(int pos) {
    return a[pos];
  }

  public int j() {
    return a.length;
  }

  public f a(int beginIndex, int endIndex) {
    return new f(Arrays.copyOfRange(a, beginIndex, endIndex));
  }

  public byte[] l() {
    return a.clone();
  }

  byte[] c() {
    return a;
  }

  void a(c_2 buffer) {
    p segment = new p(a, 0, a.length, true, false);
    if (buffer.b == null) {
      buffer.b = segment.f = segment.g = segment;
    } else {
      buffer.b.g.a(segment);
    }
    buffer.c += a.length;
  }

  public boolean a(int offset, f other, int otherOffset, int byteCount) {
    return other.a(otherOffset, a, offset, byteCount);
  }

  public boolean a(int offset, byte[] other, int otherOffset, int byteCount) {
    return offset >= 0 && offset <= a.length - byteCount
        && otherOffset >= 0 && otherOffset <= other.length - byteCount
        && v.a(a, offset, other, otherOffset, byteCount);
  }

  /** UTF-8 */
  public String a() {
    return new String(a, StandardCharsets.UTF_8);
  }

  /** Base64 */
  public String b() {
    return Base64.getEncoder().encodeToString(a);
  }

  /** Hex */
  public String m() {
    return HexFormat.of().formatHex(a);
  }

  /** MD5 */
  public f d() {
    return digest("MD5");
  }

  /** SHA-1 */
  public f h() {
    return digest("SHA-1");
  }

  /** SHA-256 */
  public f i() {
    return digest("SHA-256");
  }

  /** SHA-512 */
  public f k() {
    return digest("SHA-512");
  }

  private f digest(String algorithm) {
    try {
      return new f(MessageDigest.getInstance(algorithm).digest(a));
    } catch (NoSuchAlgorithmException e) {
      throw new AssertionError(e);
    }
  }

  @Override public boolean equals(Object o) {
    return o == this || o instanceof f && ((f) o).j() == a.length && ((f) o).a(0, a, 0, a.length);
  }

  @Override public int hashCode() {
    return c != 0 ? c : (c = Arrays.hashCode(a));
  }

  @Override public String toString() {
    return "[hex=" + m() + "]";
  }
}
