/*
 * Empty interface that the activity's component is cast through before injection.
 */
package app.talrafen;

public interface MainActivity_GeneratedInjector {
}
