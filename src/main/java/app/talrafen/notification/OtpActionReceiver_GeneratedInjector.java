/*
 * An empty interface that declares no methods, so it is used purely as a type.
 */
package app.talrafen.notification;

public interface OtpActionReceiver_GeneratedInjector {
}
