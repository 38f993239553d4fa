// Stand-in for Bukkit's player: a command sender that is in the game.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
