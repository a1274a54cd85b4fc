// Architectury API stand-in (a small working replacement, not the library): only what the mod calls.
package dev.architectury.utils;

public enum Env {
    CLIENT, SERVER
}
