package e;

/** Stand-in for the outside byte library's buffer segment: a node of a circular list. */
final class p {
  final byte[] a;
  int b;
  int c;
  boolean d;
  p f;
  p g;

  p(byte[] data, int pos, int limit, boolean shared, boolean owner) {
    a = data;
    b = pos;
    c = limit;
    d = shared;
  }

  /** Inserts segment after this one and returns it. */
  p a(p segment) {
    segment.g = this;
    segment.f = f;
    f.g = segment;
    f = segment;
    return segment;
  }
}
