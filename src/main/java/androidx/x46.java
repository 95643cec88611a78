package androidx;

import com.zalnelin.joss.undercover.R;

/** The styleables that the first build's views read. */
public final class x46 {
    public static final int[] GameModeView = R.styleable.GameModeView;
    public static final int[] ExtraRoleView = R.styleable.ExtraRoleView;

    private x46() {
    }
}
