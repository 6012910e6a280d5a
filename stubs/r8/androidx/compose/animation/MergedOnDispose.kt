// Bridge: the DisposableEffect results R8 merged into one class under compose-animation's
// AnimatedContentKt$AnimatedContent$6$1$5$1$1$invoke$$inlined$onDispose$1 name, a class id picking
// which: SaveableStateHolderImpl's provider (2), lifecycle-compose's resume effect (3), and
// navigation-compose's dialog host (three arguments). Each hands on to the library's own onDispose
// class, for MessageDao_ImplLambda76.
package r8.androidx.compose.animation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

typealias `AnimatedContentKt$AnimatedContent$6$1$5$1$1$invoke$$inlined$onDispose$1` = MergedOnDispose

private const val SAVEABLE =
    "androidx.compose.runtime.saveable.SaveableStateHolderImpl\$SaveableStateProvider\$lambda\$0\$1\$0\$\$inlined\$onDispose\$1"
private const val RESUME =
    "androidx.lifecycle.compose.LifecycleEffectKt\$LifecycleResumeEffectImpl\$lambda\$34\$lambda\$33\$\$inlined\$onDispose\$1"
private const val DIALOG =
    "androidx.navigation.compose.DialogHostKt\$DialogHost\$1\$2\$invoke\$lambda\$2\$lambda\$1\$\$inlined\$onDispose\$1"

private fun create(name: String, vararg args: Any?): DisposableEffectResult =
    Class.forName(name).constructors.single().newInstance(*args) as DisposableEffectResult

class MergedOnDispose private constructor(real: DisposableEffectResult) : DisposableEffectResult by real {
    constructor(first: Any?, second: Any?, third: Any?, classId: Int) :
        this(create(if (classId == 2) SAVEABLE else RESUME, first, second, third))

    constructor(navigator: DialogNavigator, entry: NavBackStackEntry, list: SnapshotStateList<NavBackStackEntry>) :
        this(create(DIALOG, navigator, entry, list))
}
