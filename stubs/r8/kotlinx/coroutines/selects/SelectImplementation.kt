// Bridge: kotlinx.coroutines' internal SelectImplementation seen as the SelectInstance it is (its context).
package r8.kotlinx.coroutines.selects

import kotlinx.coroutines.selects.SelectInstance

typealias SelectImplementation<R> = SelectInstance<R>
