/*
 * Holds one shared Regex that matches text beginning with a literal (?i) followed only by letters,
 * digits or spaces.
 */
package app.talrafen.domain.rules;

import kotlin.text.Regex;

public abstract class RuleScopeResolver {
    public static final Regex literalSenderPattern = new Regex("^\\(\\?i\\)[A-Za-z0-9 ]+$");
}
