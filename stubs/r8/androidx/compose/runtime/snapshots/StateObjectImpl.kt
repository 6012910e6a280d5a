// Bridge: StateObjectImpl's internal recordReadIn (a compiled name with '-'), for the state-set branch
// (3) of coil/disk/DiskLruCacheLambda0.
package r8.androidx.compose.runtime.snapshots

import androidx.compose.runtime.snapshots.StateObjectImpl

@Suppress("FunctionName")
internal fun StateObjectImpl.`recordReadIn_h_f27i8$runtime`(reader: Int) {
    StateObjectImpl::class.java.getMethod("recordReadIn-h_f27i8\$runtime", Int::class.javaPrimitiveType).invoke(this, reader)
}
