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
    // The first call allocates 8192 bytes and resets position and count, whatever size is
    // requested. Later calls double the length once and copy every existing byte.
    if (buffer == null || buffer.length < count + incomingBufferSize) {
      if (buffer == null) {
        this.buffer = new byte[8192];
        position = count = 0;
        return;
      }

      int newBufferSize = buffer.length * 2;
      byte[] newBuffer = new byte[newBufferSize];
      System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
      this.buffer = newBuffer;
    }
  }

}
