/*
 * Shortens a stack trace longer than 1024 frames by keeping its first 512 and last 512 frames and
 * dropping the middle. Traces of 1024 frames or fewer are returned as the same array.
 */
package stacktrace;

public final class MiddleOutStackTraceTrimmer implements StackTraceTrimmer {

  private static final int MAX_FRAME_COUNT = 1024;

  public final int maxFrameCount;

  public MiddleOutStackTraceTrimmer() {
    this.maxFrameCount = MAX_FRAME_COUNT;
  }

  @Override
  public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
    if (stackTrace.length <= maxFrameCount) {
      return stackTrace;
    }
    int fromTop = maxFrameCount / 2;
    int fromBottom = maxFrameCount - fromTop;
    StackTraceElement[] trimmedStackTrace = new StackTraceElement[maxFrameCount];
    // For 2000 frames, indices 0 to 511 fill slots 0 to 511, and indices 1488 to 1999 fill slots
    // 512 to 1023.
    System.arraycopy(stackTrace, 0, trimmedStackTrace, 0, fromBottom);
    System.arraycopy(
        stackTrace, stackTrace.length - fromTop, trimmedStackTrace, fromBottom, fromTop);
    return trimmedStackTrace;
  }
}
