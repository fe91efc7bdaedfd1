/*
 * Sends the death message at the respawn point when the player respawns, only if a death is
 * recorded for that same Player reference.
 */
package cysanix.DLM;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

class Mode2 extends ModeCanvas implements Listener {

    @EventHandler(priority = EventPriority.MONITOR)
    public void spawn(PlayerRespawnEvent e) {
        Player p = e.getPlayer();
            if(deaths.stream().anyMatch((corpse) -> corpse.player == p)) play(p, e.getRespawnLocation());
    }
}
