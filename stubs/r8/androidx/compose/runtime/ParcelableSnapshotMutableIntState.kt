// Bridge: the runtime's file-private ParcelableSnapshotMutableIntState, what mutableIntStateOf gives on
// Android, seen as the MutableIntState it is (MainActivityLambda1 id 23 steps one).
package r8.androidx.compose.runtime

import androidx.compose.runtime.MutableIntState

typealias ParcelableSnapshotMutableIntState = MutableIntState
