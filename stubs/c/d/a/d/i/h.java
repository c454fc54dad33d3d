package c.d.a.d.i;

/** Stand-in for Google Play services' task: it holds its result and is complete at once. */
public class h<T> {
  private final T result;

  public h(T result) {
    this.result = result;
  }

  public h<T> a(e_2<T> listener) {
    listener.a(result);
    return this;
  }

  public h<T> a(c_2<T> listener) {
    listener.a(this);
    return this;
  }
}
