/*
 * Empty interface with no methods or constants; it adds no behavior.
 */
package app.talrafen;

public interface TalraFenApplication_GeneratedInjector {
}
