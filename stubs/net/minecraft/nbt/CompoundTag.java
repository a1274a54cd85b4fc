// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Named values; a child compound is type 10, an int 3, a string 8, an int array 11. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public Tag m_128365_(String key, Tag value) {
        Object previous = values.put(key, value);
        return previous instanceof Tag tag ? tag : null;
    }

    /**
     * Type 99 matches nothing here, while the game treats it as any numeric tag.
     */
    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        int id = value instanceof CompoundTag ? 10 : value instanceof Integer ? 3 : value instanceof String ? 8
                : value instanceof int[] ? 11 : 0;
        return value != null && id == type;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void putUUID(String key, UUID id) {
        long most = id.getMostSignificantBits();
        long least = id.getLeastSignificantBits();
        values.put(key, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public UUID getUUID(String key) {
        int[] parts = (int[]) values.get(key);
        return new UUID((long) parts[0] << 32 | parts[1] & 0xFFFFFFFFL, (long) parts[2] << 32 | parts[3] & 0xFFFFFFFFL);
    }

    /**
     * Only child compounds are copied; other values are shared, while the game copies every tag.
     */
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }
}
