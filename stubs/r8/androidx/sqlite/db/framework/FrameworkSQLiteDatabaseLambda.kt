// Bridge: the lambda R8 names FrameworkSQLiteDatabase$$ExternalSyntheticLambda0 in ui code is ui-text's
// resolveTypeface lambda of AndroidParagraphIntrinsics (a Function4 capturing the intrinsics); f$0 reads
// that capture, for the library branch (1) of RulesScreenKt$$ExternalSyntheticLambda5.
package r8.androidx.sqlite.db.framework

import java.lang.reflect.Modifier

typealias `FrameworkSQLiteDatabase$$ExternalSyntheticLambda0` = Function4<*, *, *, *, *>

/** The lambda's captured value. */
val Function4<*, *, *, *, *>.`f$0`: Any?
    get() = javaClass.declaredFields.first { !Modifier.isStatic(it.modifiers) }.apply { isAccessible = true }.get(this)
