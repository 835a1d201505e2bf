// Stand-in for the Velbedex player SDK's player factory: one stand-in player per player id,
// kept for the life of the process so a recreated activity gets its player back.
package tv.velbedex.player.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import tv.velbedex.player.api.VelbedexPlayer;

public class VelbedexPlayerFactory {
    private static final Map<String, StandInVelbedexPlayer> PLAYERS = new HashMap<>();

    private final String apiKey;

    public VelbedexPlayerFactory(String apiKey, Context context) {
        this.apiKey = apiKey;
    }

    public VelbedexPlayer createVelbedexPlayer(String playerId) {
        synchronized (PLAYERS) {
            StandInVelbedexPlayer player = PLAYERS.get(playerId);
            if (player == null) {
                player = new StandInVelbedexPlayer(apiKey);
                PLAYERS.put(playerId, player);
            }
            return player;
        }
    }
}
