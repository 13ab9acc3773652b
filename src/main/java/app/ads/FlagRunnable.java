/*
 * Runnable keyed by an int flag, with shared NO_OP (0) and ALT (1) instances. run does nothing for
 * either flag, so posting one only queues an empty step; ProductDetailsListener posts NO_OP to the
 * UI thread.
 */
package app.ads;

public final class FlagRunnable implements Runnable {
    public final int flag;

    public FlagRunnable(int flag) {
        this.flag = flag;
    }

    public static final FlagRunnable NO_OP = new FlagRunnable(0);

    public static final FlagRunnable ALT = new FlagRunnable(1);

    @Override
    public final void run() {
        switch (flag) {
            case 0: {
                break;
            }
        }
    }
}
