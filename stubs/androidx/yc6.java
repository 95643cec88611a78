// A Runnable that runs a Kotlin Function0 (first build's shrunk name).
package androidx;

public final class yc6 implements Runnable {
    private final cu6<bs6> action;

    public yc6(cu6<bs6> action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.b();
    }
}
