// Bridge: SaveableStateHolder.SaveableStateProvider(key, content) in its compiled form (the composer and changed
// flags last), as decompiled restart lambdas call it; hands on to the real interface method.
package r8.androidx.compose.runtime.saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

private val PROVIDER = MethodHandles.publicLookup().findVirtual(
    SaveableStateHolder::class.java, "SaveableStateProvider",
    MethodType.methodType(Void.TYPE, Any::class.java, Function2::class.java, Composer::class.java, Int::class.javaPrimitiveType),
)

fun SaveableStateHolder.SaveableStateProvider(key: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int) {
    PROVIDER.invokeWithArguments(this, key, content, composer, changed)
}
