// Forge API stand-in (plain, not Forge): a mod's event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
