package stacktrace;

/**
 * Shortens stack traces longer than 1024 frames by trying each trimmer in order, then falling back
 * to a middle-out cut, so the result never has more than 1024 frames.
 */
public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {
  private static final int MAX_FRAME_COUNT = 1024;

  public final StackTraceTrimmer[] trimmers;
  public final MiddleOutStackTraceTrimmer fallbackTrimmer;

  public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
    this.trimmers = trimmers;
    this.fallbackTrimmer = new MiddleOutStackTraceTrimmer();
  }

  @Override
  public StackTraceElement[] trim(StackTraceElement[] stackTrace) {

    // Traces that already fit are returned as the same array, not a copy.
    if (stackTrace.length <= MAX_FRAME_COUNT) {
      return stackTrace;
    }

    StackTraceElement[] trimmed = stackTrace;
    for (StackTraceTrimmer trimmer : trimmers) {
      if (trimmed.length <= MAX_FRAME_COUNT) {
        break;
      }

      // Every trimmer is given the original trace; the loop stops at the first result that fits.
      trimmed = trimmer.trim(stackTrace);
    }

    // we still have more than the max frames after applying all trimmers,
    // truncate the list by taking most recent half and oldest half from the stack traces
    if (trimmed.length > MAX_FRAME_COUNT) {
      // The fallback always returns exactly 1024 frames for longer input.
      return fallbackTrimmer.trim(trimmed);
    }

    return trimmed;
  }
}
