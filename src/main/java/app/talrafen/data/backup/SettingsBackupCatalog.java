/*
 * Builds, once at class load, a fixed list of 25 backed-up preference entries and a map keyed by
 * name that keeps the list's order. Each entry pairs a preference name with an int of 0, 1 or 2.
 * The map is filled by walking the list, so both fields always hold the same entry objects.
 */
package app.talrafen.data.backup;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * The preferences carried by a backup, also indexed by name.
 */
public abstract class SettingsBackupCatalog {

    /**
     * Fixed order of the entries; byName is filled in this same order.
     */
    public static final List entries;

    /**
     * Because this is a LinkedHashMap, iteration follows entries; a repeated name would keep its
     * first position but hold the later entry.
     */
    public static final LinkedHashMap byName;

    static {
        List listOf = CollectionsKt.listOf(new SettingsBackupEntry.StringEntry[]{new SettingsBackupEntry.StringEntry("theme", 0), new SettingsBackupEntry.StringEntry("otp_auto_copy", 1), new SettingsBackupEntry.StringEntry("otp_auto_delete_policy", 0), new SettingsBackupEntry.StringEntry("otp_display_size", 0), new SettingsBackupEntry.StringEntry("show_transaction_details", 1), new SettingsBackupEntry.StringEntry("recycle_bin_enabled", 1), new SettingsBackupEntry.StringEntry("signature", 0), new SettingsBackupEntry.StringEntry("show_rich_avatars", 1), new SettingsBackupEntry.StringEntry("notification_actions", 2), new SettingsBackupEntry.StringEntry("swipe_action_start", 0), new SettingsBackupEntry.StringEntry("swipe_action_end", 0), new SettingsBackupEntry.StringEntry("swipe_dead_zone", 0), new SettingsBackupEntry.StringEntry("default_destination", 0), new SettingsBackupEntry.StringEntry("inbox_section_enabled", 1), new SettingsBackupEntry.StringEntry("finance_section_enabled", 1), new SettingsBackupEntry.StringEntry("alerts_section_enabled", 1), new SettingsBackupEntry.StringEntry("default_inbox_filter", 0), new SettingsBackupEntry.StringEntry("default_finance_filter", 0), new SettingsBackupEntry.StringEntry("transaction_notifications", 1), new SettingsBackupEntry.StringEntry("logo_background", 0), new SettingsBackupEntry.StringEntry("inbox_pill_order", 0), new SettingsBackupEntry.StringEntry("finance_pill_order", 0), new SettingsBackupEntry.StringEntry("alerts_pill_order", 0), new SettingsBackupEntry.StringEntry("blocked_keywords", 2), new SettingsBackupEntry.StringEntry("blocked_senders", 2)});
        entries = listOf;
        // Initial capacity is derived from the list size: 25 entries, scaled up by mapCapacity for
        // the load factor so the map can hold them all without rehashing.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(listOf, 10));
        // The capacity is raised to at least 16 for small lists.
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
        for (Object obj : (Iterable) listOf) {
            // Each entry's name is its key, so a lookup by preference name returns the whole
            // entry.
            linkedHashMap.put(((SettingsBackupEntry.StringEntry) obj).name, obj);
        }
        byName = linkedHashMap;
        // Preference names left out of the backup; the resulting set is not kept.
        ArraysKt.toSet(new String[]{"show_balance", "onboarding_complete", "handled_otp_message_id", "schedule_send_tip_shown", "last_sorted_version_code"});
    }
}
