package architectury_inject_BEnchantments_common_c887d26ab53d487ba8a5e71b4b5c842c_5001fd6cf5e9ab535cfd9797257b4126aa9f58d5da19bc8a0e63b02d44078e45benchantments010devjar;

/**
 * Generated stub that reports the mod loader this build targets.
 */
public final class PlatformMethods {
    /**
     * Returns a fixed loader name; every call gives "forge".
     */
    public static String getCurrentTarget() {
        return "forge";
    }
}
