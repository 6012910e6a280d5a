/*
 * Hilt_MmsSentReceiver casts the application component to this empty interface before it injects
 * the SMS recorder.
 */
package app.talrafen.receiver;

public interface SmsSentReceiver_GeneratedInjector {
}
