package androidx;

import com.zalnelin.joss.undercover.R;

/** The view ids that the second build's files use. */
public final class x59 {
    public static final int p3 = R.id.p3;
    public static final int q3 = R.id.q3;
    public static final int C7 = R.id.C7;
    public static final int D7 = R.id.D7;

    private x59() {
    }
}
