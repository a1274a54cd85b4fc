// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record Vec3(double x, double y, double z) {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);

    public static Vec3 m_82512_(BlockPos pos) {
        return new Vec3(pos.x() + 0.5D, pos.y() + 0.5D, pos.z() + 0.5D);
    }

    public double m_165925_() {
        return x * x + z * z;
    }

    public Vec3 m_82490_(double factor) {
        return new Vec3(x * factor, y * factor, z * factor);
    }

    public Vec3 m_82520_(double dx, double dy, double dz) {
        return new Vec3(x + dx, y + dy, z + dz);
    }

    public Vec3 m_82549_(Vec3 other) {
        return m_82520_(other.x, other.y, other.z);
    }

    public Vec3 m_82546_(Vec3 other) {
        return m_82520_(-other.x, -other.y, -other.z);
    }

    public double m_82556_() {
        return x * x + y * y + z * z;
    }

    public double m_82553_() {
        return Math.sqrt(m_82556_());
    }

    public Vec3 m_82541_() {
        double length = m_82553_();
        // Multiplies by 1/length where the game divides each part by the length, so results can
        // differ slightly.
        return length < 1.0E-4D ? f_82478_ : m_82490_(1.0D / length);
    }
}
