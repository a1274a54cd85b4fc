// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import dev.architectury.event.events.common.PlayerEvent;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) m_9236_();
    }

    /** The player quits the game. */
    public void disconnect() {
        PlayerEvent.PLAYER_QUIT.invoker().quit(this);
        discard();
    }
}
