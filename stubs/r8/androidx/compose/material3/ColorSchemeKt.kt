// Bridge: R8 name ColorSchemeKt.LocalColorScheme; hands on to material3's LocalColorScheme.
package r8.androidx.compose.material3

object ColorSchemeKt {
    val LocalColorScheme get() = androidx.compose.material3.LocalColorScheme
}
