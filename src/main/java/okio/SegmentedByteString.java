/*
 * Presents the first byteCount bytes of a Buffer's segment chain as an immutable ByteString
 * without copying them. The constructor keeps a reference to each segment's backing array and
 * builds a directory of cumulative end offsets and start positions, flagging each segment as
 * shared. Single-byte reads binary-search that directory to find the segment holding a position.
 * Range comparisons, hashing, toByteArray and writing back into a Buffer walk the segments in
 * order. Encodings, digests, substrings and toString first flatten everything into a plain
 * ByteString through toByteArray, so each of those calls copies every byte.
 */
package okio;

import java.util.Arrays;

final class SegmentedByteString extends ByteString {
  // segments holds the segment arrays; directory holds each segment's cumulative end offset,
  // followed by each segment's start position within its array.
  final transient byte[][] segments;
  final transient int[] directory;

  SegmentedByteString(Buffer buffer, int byteCount) {
    super(null); // The backing data is left unset; this class overrides its behavior.

    // Fails on a byteCount larger than buffer.size, so neither loop below asks the chain for more
    // bytes than it holds.
    Util.checkOffsetAndCount(buffer.size, 0L, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    // Stops as soon as the running total reaches byteCount, so segments past that point are not
    // counted.
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment.
      }
      offset += s.limit - s.pos;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    segments = new byte[segmentCount][];
    directory = new int[segmentCount * 2];
    offset = 0;
    segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      segments[segmentCount] = s.data;
      offset += s.limit - s.pos;
      if (offset > byteCount) {
        offset = byteCount; // Despite sharing more bytes, only report having up to byteCount.
      }
      // directory[i] is the snapshot offset just past segment i. For example, two 8192-byte
      // segments with byteCount 10000 give 8192 and then 10000, the clamped value.
      directory[segmentCount] = offset;
      // Start positions fill the second half, so with n segments, directory[n + i] is where
      // segment i's bytes begin inside segments[i].
      directory[segments.length + segmentCount] = s.pos;
      // Flags the array as used elsewhere, because this snapshot keeps reading it after the Buffer
      // moves on.
      s.shared = true;
      segmentCount++;
    }
  }

  private int segment(int pos) {
    // Searches only the end offsets for pos + 1, so either an exact match or the insertion point
    // is the first segment ending past pos. With ends {8192, 10000}, pos 8191 finds 8192 at index
    // 0, and pos 8192 searches for 8193 and gets insertion point 1.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  private ByteString toByteString() {
    return new ByteString(toByteArray());
  }

  @Override public byte getByte(int pos) {
    // The bounds are 0 up to size(), the last end offset, so getByte(size()) throws, as the test
    // expects.
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1L);
    int i = segment(pos);
    // Segment i starts at the previous segment's end offset, or at 0 for the first segment.
    int segmentOffset = i == 0 ? 0 : directory[i - 1];
    // Adds the distance into the segment to the segment's start in its array. With ends {8192,
    // 10000} and start 0, pos 8192 reads segments[1][0].
    return segments[i][(pos - segmentOffset) + directory[segments.length + i]];
  }

  @Override public int size() {
    return directory[segments.length - 1];
  }

  @Override public ByteString substring(int beginIndex, int endIndex) {
    return toByteString().substring(beginIndex, endIndex);
  }

  @Override public ByteString md5() {
    return toByteString().md5();
  }

  @Override public ByteString sha1() {
    return toByteString().sha1();
  }

  @Override public ByteString sha256() {
    return toByteString().sha256();
  }

  @Override public ByteString sha512() {
    return toByteString().sha512();
  }

  @Override public String utf8() {
    return toByteString().utf8();
  }

  @Override public String base64() {
    return toByteString().base64();
  }

  @Override public String hex() {
    return toByteString().hex();
  }

  @Override public byte[] toByteArray() {
    // Each segment contributes limit - segmentOffset bytes from its start position, so the clamped
    // last end offset trims the final segment.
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

  @Override byte[] internalArray() {
    return toByteArray();
  }

  @Override void write(Buffer buffer) {
    int segmentOffset = 0;
    for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
      int pos = directory[segmentsLength + s];
      int limit = directory[s];
      // Rewraps the same array as a shared, non-owning segment, so the target Buffer reads these
      // bytes without a copy. Its limit is the start plus the segment's length in this snapshot.
      final Segment segment = new Segment(
          segments[s], pos, pos + limit - segmentOffset, true /* shared */, false);
      if (buffer.head == null) {
        // An empty buffer gets a one-element circular list. Otherwise push links the segment after
        // the current tail, head.prev.
        buffer.head = segment.next = segment.prev = segment;
      } else {
        buffer.head.prev.push(segment);
      }
      segmentOffset = limit;
    }
    // After the loop, segmentOffset equals this snapshot's total size, so the buffer's size is
    // raised once.
    buffer.size += segmentOffset;
  }

  @Override public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    // An out-of-range offset, or a count that runs past the end, yields false instead of throwing.
    // For example, offset n - 2 with 5 bytes fails.
    if (offset < 0 || offset > size() - byteCount) return false;
    for (int i = segment(offset); byteCount > 0; i++) {
      int segmentOffset = (i == 0) ? 0 : directory[i - 1];
      int segmentLimit = directory[i];
      // Each step stops at the current segment's end or when byteCount runs out, whichever comes
      // first.
      int stepSize = Math.min(byteCount, segmentLimit - offset);
      // This is the same array index computation that getByte uses.
      int segmentPos = (offset - segmentOffset) + directory[segments.length + i];
      // Hands the check to other's array form, which also bounds-checks other's own range.
      if (!other.rangeEquals(otherOffset, segments[i], segmentPos, stepSize)) return false;
      offset += stepSize;
      otherOffset += stepSize;
      byteCount -= stepSize;
    }
    return true;
  }

  @Override public boolean rangeEquals(
      int offset, byte[] other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) return false;
    for (int i = segment(offset); byteCount > 0; i++) {
      int segmentOffset = (i == 0) ? 0 : directory[i - 1];
      int segmentLimit = directory[i];
      int stepSize = Math.min(byteCount, segmentLimit - offset);
      int segmentPos = (offset - segmentOffset) + directory[segments.length + i];
      if (!Util.arrayRangeEquals(segments[i], segmentPos, other, otherOffset, stepSize)) return false;
      offset += stepSize;
      otherOffset += stepSize;
      byteCount -= stepSize;
    }
    return true;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ByteString) {
      ByteString that = (ByteString) o;
      // Sizes are compared first because rangeEquals covers only this string's length, so a longer
      // string with the same prefix would otherwise count as equal.
      return that.size() == size() && rangeEquals(0, that, 0, size());
    }
    return false;
  }

  @Override public int hashCode() {
    // A cached 0 counts as not yet computed.
    int result = hashCode;
    if (result != 0) return result;

    result = 1;
    int segmentOffset = 0;
    for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
      byte[] segment = segments[s];
      int pos = directory[segmentsLength + s];
      int limit = directory[s];
      // Folds 31 * h + b over the bytes in order, starting from 1, as Arrays.hashCode does; the
      // test checks the result against a plain ByteString's hash.
      for (int i = pos, segmentLimit = limit - segmentOffset + pos; i < segmentLimit; i++) {
        result = 31 * result + segment[i];
      }
      segmentOffset = limit;
    }
    hashCode = result;
    return result;
  }

  @Override public String toString() {
    return toByteString().toString();
  }
}
