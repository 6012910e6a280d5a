/*
 * An empty interface declaring nothing, usable only as a marker type.
 */
package app.talrafen.receiver;

public interface MmsWapPushReceiver_GeneratedInjector {
}
