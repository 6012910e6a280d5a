/*
 * Filled once at class load: ordinals 4, 5 and 6 give branches 1, 2 and 3, and every other ordinal
 * keeps the default 0.
 */
package app.talrafen.ui.settings;

// Maps SettingsSection ordinals to switch branch numbers.
public abstract class SettingsCatalogKt$WhenMappings {
    public static final int[] sectionSwitchMapping;

    static {
        // Needs at least seven sections, because the fixed indexes below are not range-checked and
        // an ArrayIndexOutOfBoundsException would not be caught by the NoSuchFieldError handlers.
        int[] mapping = new int[SettingsSection.values().length];
        try {
            mapping[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[5] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        sectionSwitchMapping = mapping;
    }
}
