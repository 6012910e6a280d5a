/*
 * An empty interface declaring no methods, so it only marks a type.
 */
package app.talrafen.service;

public interface HeadlessSmsSendService_GeneratedInjector {
}
