package e;

/** Stand-in for the outside byte library's buffer: its head segment and byte count. */
final class c_2 {
  p b;
  long c;
}
