package app.io.buffer;

/**
 * Byte buffer that grows on demand.
 */
public abstract class GrowableByteBuffer {
  public boolean closed;
  public byte[] buffer;
  public int position;
  public int mark;
  public int count;

  /**
   * @param initialCapacity not used.
   */
  public GrowableByteBuffer(int initialCapacity) {
  }

  /**
   * Ensures that the internal buffer has sufficient capacity. Buffer is grown if necessary.
   */
  public final void ensureCapacity(int incomingBufferSize) {
    // The first call allocates 8192 bytes, or the size requested if larger, and resets position
    // and count. Later calls double the length, or grow to the size needed if larger, and copy
    // every existing byte.
    if (buffer == null || buffer.length < count + incomingBufferSize) {
      if (buffer == null) {
        this.buffer = new byte[Math.max(8192, incomingBufferSize)];
        position = count = 0;
        return;
      }

      int newBufferSize = Math.max(buffer.length * 2, count + incomingBufferSize);
      byte[] newBuffer = new byte[newBufferSize];
      System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
      this.buffer = newBuffer;
    }
  }

}
