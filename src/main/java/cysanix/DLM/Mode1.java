/*
 * Sends the death message as a player dies; the inherited handler runs first, so it shows the
 * fresh coordinates and "just now".
 */
package cysanix.DLM;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

class Mode1 extends ModeCanvas implements Listener {

    @Override
    @EventHandler(priority = EventPriority.MONITOR)
    public void death(PlayerDeathEvent e) {
        super.death(e);
        play(e.getEntity(), e.getEntity().getEyeLocation());
    }

}
