package signals;

/**
 * Callback to listener onSignalsCollected/onSignalsCollectionFailed events.
 */
public interface SignalCallback {

    /**
     * Notifies caller that signal collection is complete.
     *
     * @param signals signal string output from collector.
     */
    void onSignalsCollected(String signals);

    /**
     * Notifies caller that signal collection was not possible.
     *
     * @param error reason collection was not possible
     */
    void onSignalsCollectionFailed(String error);
}
