/*
 * Holds a static set of player UUIDs marked active. LodeBreakHandler enters a player before its
 * chain of breaks, exits in a finally block, and skips break events for marked players. A set does
 * not count repeats, so one exit clears any number of enters.
 */
package com.privadex.benchantments.event;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

final class AreaMiningGuard {
    private static final Set<UUID> ACTIVE_PLAYERS = new HashSet<>();

    private AreaMiningGuard() {
    }

    static boolean isActive(UUID playerId) {
        return ACTIVE_PLAYERS.contains(playerId);
    }

    static void enter(UUID playerId) {
        ACTIVE_PLAYERS.add(playerId);
    }

    static void exit(UUID playerId) {
        ACTIVE_PLAYERS.remove(playerId);
    }
}
