// Bridge: R8 name TypographyKt.LocalTypography; hands on to material3's LocalTypography.
package r8.androidx.compose.material3

object TypographyKt {
    val LocalTypography get() = androidx.compose.material3.LocalTypography
}
