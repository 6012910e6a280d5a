// Bridge: the compiled name of Composer's companion (Composer$Companion), for Composer.Empty.
package r8.androidx.compose.runtime

import androidx.compose.runtime.Composer

typealias `Composer$Companion` = Composer.Companion
