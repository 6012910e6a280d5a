// Bridge: Role's private constructor as jadx wrote it (Role(3)); hands on to the real Role constants.
package r8.androidx.compose.ui.semantics

import androidx.compose.ui.semantics.Role as RealRole

/** Role's constructor (and constructor-impl) is private; jadx wrote the boxed constant as Role(3). */
fun Role(value: Int): RealRole = when (value) {
    0 -> RealRole.Button
    1 -> RealRole.Checkbox
    2 -> RealRole.Switch
    3 -> RealRole.RadioButton
    4 -> RealRole.Tab
    5 -> RealRole.Image
    6 -> RealRole.DropdownList
    else -> throw IllegalArgumentException("Role($value)")
}
