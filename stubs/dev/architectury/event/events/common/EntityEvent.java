// Architectury API stand-in (a small working replacement, not the library): only what the mod calls.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public interface EntityEvent {
    Event<LivingHurt> LIVING_HURT = new Event<>(listeners -> (entity, source, amount) ->
            EventResult.first(listeners, listener -> listener.hurt(entity, source, amount)));
    Event<Add> ADD = new Event<>(listeners -> (entity, level) ->
            EventResult.first(listeners, listener -> listener.add(entity, level)));
    Event<LivingDeath> LIVING_DEATH = new Event<>(listeners -> (entity, source) ->
            EventResult.first(listeners, listener -> listener.die(entity, source)));

    interface LivingHurt {
        EventResult hurt(LivingEntity entity, DamageSource source, float amount);
    }

    interface Add {
        EventResult add(Entity entity, Level level);
    }

    interface LivingDeath {
        EventResult die(LivingEntity entity, DamageSource source);
    }
}
