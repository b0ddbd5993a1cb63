package settings;

/**
 * Brings the saved settings of an earlier app version up to the current keys. The settings this
 * version reads (server, sound, vibrate, server chosen) have had no other format, so there is
 * nothing to rewrite yet.
 */
public final class SettingsMigration {
    public static final Runnable MIGRATION = () -> {
    };

    private SettingsMigration() {
    }
}
