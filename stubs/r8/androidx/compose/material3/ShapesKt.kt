// Bridge: R8 name ShapesKt.LocalShapes; hands on to material3's LocalShapes.
package r8.androidx.compose.material3

object ShapesKt {
    val LocalShapes get() = androidx.compose.material3.LocalShapes
}
