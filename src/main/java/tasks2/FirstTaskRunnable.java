/*
 * Runs the owner's primary start when mode is 0, and its secondary start for any other mode.
 */
package tasks2;

public final class FirstTaskRunnable implements Runnable {

    public final int mode;
    public final TaskOwner owner;

    public FirstTaskRunnable(TaskOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TaskOwner.startPrimary(owner);
                return;
            default:
                TaskOwner.startSecondary(owner);
                return;
        }
    }
}
