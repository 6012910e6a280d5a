package app.talrafen.ui

import app.talrafen.data.repository.RepositoryFixture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Before

/**
 * The view model tests' common ground: the repository fixture, and Main (which viewModelScope
 * runs on) an unconfined test dispatcher; the view models get Dispatchers.IO as their IO dispatcher.
 * Main is set once for the test class's JVM and never reset: a view model's IO flows may still be
 * resuming on Main when a test ends, and Main can't be swapped while it is read.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class ViewModelTest {
    protected val f = RepositoryFixture()

    @Before
    fun setMain() = mainSet

    @After
    fun close() = f.close()

    private companion object {
        val mainSet: Unit by lazy { Dispatchers.setMain(UnconfinedTestDispatcher()) }
    }
}
