package e;

import java.util.Arrays;

final class r extends f {
  // g holds the segment arrays; h holds each segment's cumulative end offset,
  // followed by each segment's start position within its array.
  final transient byte[][] g;
  final transient int[] h;

  r(c_2 buffer, int byteCount) {
    super(null); // The backing data is left unset; this class overrides its behavior.

    v.a(buffer.c, 0L, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    for (p s = buffer.b; offset < byteCount; s = s.f) {
      if (s.c == s.b) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment.
      }
      offset += s.c - s.b;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    g = new byte[segmentCount][];
    h = new int[segmentCount * 2];
    offset = 0;
    segmentCount = 0;
    for (p s = buffer.b; offset < byteCount; s = s.f) {
      g[segmentCount] = s.a;
      offset += s.c - s.b;
      if (offset > byteCount) {
        offset = byteCount; // Despite sharing more bytes, only report having up to byteCount.
      }
      h[segmentCount] = offset;
      h[g.length + segmentCount] = s.b;
      s.d = true;
      segmentCount++;
    }
  }

  private int b(int pos) {
    int i = Arrays.binarySearch(h, 0, g.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  private f n() {
    return new f(l());
  }

  @Override public byte a(int pos) {
    v.a(h[g.length - 1], pos, 1L);
    int i = b(pos);
    int segmentOffset = i == 0 ? 0 : h[i - 1];
    int[] directory = this.h;
    byte[][] segments = this.g;
    return segments[i][(pos - segmentOffset) + directory[segments.length + i]];
  }

  @Override public int j() {
    return h[g.length - 1];
  }

  @Override public f a(int beginIndex, int endIndex) {
    return n().a(beginIndex, endIndex);
  }

  @Override public f d() {
    return n().d();
  }

  @Override public f h() {
    return n().h();
  }

  @Override public f i() {
    return n().i();
  }

  @Override public f k() {
    return n().k();
  }

  @Override public String a() {
    return n().a();
  }

  @Override public String b() {
    return n().b();
  }

  @Override public String m() {
    return n().m();
  }

  @Override public byte[] l() {
    int[] directory = this.h;
    byte[][] segments = this.g;
    byte[] result = new byte[directory[segments.length - 1]];
    int segmentOffset = 0;
    for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
      int pos = directory[segmentsLength + s];
      int limit = directory[s];
      System.arraycopy(segments[s], pos, result, segmentOffset, limit - segmentOffset);
      segmentOffset = limit;
    }
    return result;
  }

  @Override byte[] c() {
    return l();
  }

  @Override void a(c_2 buffer) {
    int segmentOffset = 0;
    for (int s = 0, segmentsLength = g.length; s < segmentsLength; s++) {
      int pos = h[segmentsLength + s];
      int limit = h[s];
      final p segment = new p(
          g[s], pos, pos + limit - segmentOffset, true /* shared */, false);
      if (buffer.b == null) {
        buffer.b = segment.f = segment.g = segment;
      } else {
        buffer.b.g.a(segment);
      }
      segmentOffset = limit;
    }
    buffer.c += segmentOffset;
  }

  @Override public boolean a(int offset, f other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > j() - byteCount) return false;
    for (int i = b(offset); byteCount > 0; i++) {
      int segmentOffset = (i == 0) ? 0 : h[i - 1];
      int segmentLimit = h[i] - segmentOffset + segmentOffset;
      int stepSize = Math.min(byteCount, segmentLimit - offset);
      int segmentPos = (offset - segmentOffset) + h[g.length + i];
      if (!other.a(otherOffset, g[i], segmentPos, stepSize)) return false;
      offset += stepSize;
      otherOffset += stepSize;
      byteCount -= stepSize;
    }
    return true;
  }

  @Override public boolean a(
      int offset, byte[] other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > j() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) return false;
    for (int i = b(offset); byteCount > 0; i++) {
      int segmentOffset = (i == 0) ? 0 : h[i - 1];
      int segmentLimit = h[i] - segmentOffset + segmentOffset;
      int stepSize = Math.min(byteCount, segmentLimit - offset);
      int segmentPos = (offset - segmentOffset) + h[g.length + i];
      if (!v.a(g[i], segmentPos, other, otherOffset, stepSize)) return false;
      offset += stepSize;
      otherOffset += stepSize;
      byteCount -= stepSize;
    }
    return true;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof f) {
      f that = (f) o;
      return that.j() == j() && a(0, that, 0, j());
    }
    return false;
  }

  @Override public int hashCode() {
    int result = c;
    if (result != 0) return result;

    result = 1;
    int segmentOffset = 0;
    for (int s = 0, segmentsLength = g.length; s < segmentsLength; s++) {
      byte[] segment = g[s];
      int pos = h[segmentsLength + s];
      int limit = h[s];
      for (int i = pos, segmentLimit = limit - segmentOffset + pos; i < segmentLimit; i++) {
        result = 31 * result + segment[i];
      }
      segmentOffset = limit;
    }
    c = result;
    return result;
  }

  @Override public String toString() {
    return n().toString();
  }
}
