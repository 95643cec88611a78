package androidx;

import com.zalnelin.joss.undercover.R;

/** The view ids that the first build's files use. */
public final class w46 {
    public static final int easyGameModeView = R.id.easyGameModeView;
    public static final int extraRoleCheckBox = R.id.extraRoleCheckBox;
    public static final int extraRoleDescription = R.id.extraRoleDescription;
    public static final int extraRoleImage = R.id.extraRoleImage;
    public static final int extraRoleTitle = R.id.extraRoleTitle;
    public static final int gameModeBackground = R.id.gameModeBackground;
    public static final int gameModeCheckBox = R.id.gameModeCheckBox;
    public static final int gameModeDescription = R.id.gameModeDescription;
    public static final int gameModeTitle = R.id.gameModeTitle;
    public static final int ly_user_prompt_background = R.id.ly_user_prompt_background;
    public static final int moreRolesAllowanceCount = R.id.moreRolesAllowanceCount;
    public static final int moreRolesAllowanceLayout = R.id.moreRolesAllowanceLayout;
    public static final int moreRolesComingSoon = R.id.moreRolesComingSoon;
    public static final int moreRolesConfirmButton = R.id.moreRolesConfirmButton;
    public static final int moreRolesLovers = R.id.moreRolesLovers;
    public static final int moreRolesMrMeme = R.id.moreRolesMrMeme;
    public static final int moreRolesRevenger = R.id.moreRolesRevenger;
    public static final int mrWhiteGuessInstruction = R.id.mrWhiteGuessInstruction;
    public static final int mrWhiteGuessOk = R.id.mrWhiteGuessOk;
    public static final int mrWhiteGuessWord = R.id.mrWhiteGuessWord;
    public static final int mrWhiteIsWrongOk = R.id.mrWhiteIsWrongOk;
    public static final int randomGameModeView = R.id.randomGameModeView;
    public static final int tv_user_prompt_answer_1 = R.id.tv_user_prompt_answer_1;
    public static final int tv_user_prompt_answer_2 = R.id.tv_user_prompt_answer_2;
    public static final int tv_user_prompt_message = R.id.tv_user_prompt_message;

    private w46() {
    }
}
