// Bridge: the decompiled TopAppBar(title =, navigationIcon =, actions =, composer =, changed =) call with the
// defaults R8 folded away (modifier, expanded height, insets, colors, scroll behaviour) put back; hands on to
// AppBarKt.TopAppBar_GHTll3U.
package r8.androidx.compose.material3

import androidx.compose.runtime.Composer

fun TopAppBar(title: Function2<*, *, *>, navigationIcon: Function2<*, *, *>, actions: Function3<*, *, *, *>, composer: Composer, changed: Int) =
    AppBarKt.TopAppBar_GHTll3U(title, null, navigationIcon, actions, 0f, null, null, null, composer, changed, 242)
