/*
 * Runs the owner's primary stop when mode is 0, and its secondary stop for any other mode.
 */
package tasks2;

public final class SecondTaskRunnable implements Runnable {

    public final int mode;
    public final TaskOwner owner;

    public SecondTaskRunnable(TaskOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TaskOwner.stopPrimary(owner);
                return;
            default:
                TaskOwner.stopSecondary(owner);
                return;
        }
    }
}
