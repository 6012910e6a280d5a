// Bridge: material3 Text(String) as decompiled Kotlin calls it, a plain function taking the composer, with the
// defaults R8 dropped put back; hands on to the real compiled method through TextKt.
@file:JvmName("TextCalls")
package r8.androidx.compose.material3

import androidx.compose.runtime.Composer

/** Text(text) with every other parameter at its default. */
fun Text(text: String, composer: Composer, changed: Int) =
    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed, 0, 0x1FFFE)
