// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;

public final class NbtUtils {
    private NbtUtils() {
    }

    public static CompoundTag m_129230_(CompoundTag tag, GameProfile profile) {
        tag.putString("Name", profile.getName());
        tag.putUUID("Id", profile.getId());
        return tag;
    }
}
