package subtitles;

import dialogs.SubtitleDialog;
import dispatch.SubtitleHandler;
import players.PlayerController;

// The player a chosen subtitle file goes to, the dialog it came from and who is told.
public final class SubtitleChooser {

    public final PlayerController player;
    public final SubtitleHandler listener;
    public SubtitleDialog dialog;

    public SubtitleChooser(PlayerController player, SubtitleHandler listener) {
        this.player = player;
        this.listener = listener;
    }
}
