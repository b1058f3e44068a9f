// Stand-in for the media engine: the player as the subtitle chooser sees it (state in app.player.PlayerController).
package players;

public class PlayerController extends app.player.PlayerController {
}
