/*
 * Wraps an upstream flow so that each collection passes its values through a shared collector
 * type. That collector receives the downstream collector, the settings repository and an integer
 * picked from classId. No work happens until collect is called, and each call to collect starts a
 * fresh upstream collection with a new collector instance.
 */
package app.talrafen.data.prefs

import androidx.paging.CachedPagingDataCollector as CachedPagingMapCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMappedFlow(
	private val upstream: Flow<Any?>,
	private val repository: SettingsRepositoryImpl,
	// Selects which mapping the shared collector applies to each upstream value
	private val classId: Int
) : Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		// Ids 0 through 8 each map to their own integer; any other id, negative ones included,
		// gets 26.
		when (classId) {
			0 -> upstream.collect(CachedPagingMapCollector(collector, repository, 5))
			1 -> upstream.collect(CachedPagingMapCollector(collector, repository, 8))
			2 -> upstream.collect(CachedPagingMapCollector(collector, repository, 9))
			3 -> upstream.collect(CachedPagingMapCollector(collector, repository, 11))
			4 -> upstream.collect(CachedPagingMapCollector(collector, repository, 14))
			5 -> upstream.collect(CachedPagingMapCollector(collector, repository, 17))
			6 -> upstream.collect(CachedPagingMapCollector(collector, repository, 20))
			7 -> upstream.collect(CachedPagingMapCollector(collector, repository, 21))
			8 -> upstream.collect(CachedPagingMapCollector(collector, repository, 24))
			else -> upstream.collect(CachedPagingMapCollector(collector, repository, 26))
		}
	}
}
