package app.notify;

import common.SettingsStore;

/** The settings store under the name MainActivity's loader uses. */
public final class NotificationStore {
    public static final SettingsStore.Companion Companion = SettingsStore.Companion;
}
