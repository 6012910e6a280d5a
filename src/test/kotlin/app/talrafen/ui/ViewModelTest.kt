package app.talrafen.ui

import app.talrafen.data.repository.RepositoryFixture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Before

/**
 * The view model tests' common ground: the repository fixture, and Main (which viewModelScope
 * runs on) an unconfined test dispatcher; the view models get Dispatchers.IO as their IO dispatcher.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class ViewModelTest {
    protected val f = RepositoryFixture()

    @Before
    fun setMain() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun close() {
        Dispatchers.resetMain()
        f.close()
    }
}
