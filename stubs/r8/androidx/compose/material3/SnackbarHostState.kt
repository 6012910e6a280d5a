// Bridge: SnackbarHostState's private currentSnackbarData$delegate; hands on to the public currentSnackbarData.
package r8.androidx.compose.material3

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

val SnackbarHostState.`currentSnackbarData$delegate`: State<SnackbarData?>
    get() = object : State<SnackbarData?> {
        override val value: SnackbarData? get() = currentSnackbarData
    }
