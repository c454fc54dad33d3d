package c.d.a.d.i;

/** Stand-in for Google Play services' task success listener. */
public interface e_2<T> {
  void a(T result);
}
