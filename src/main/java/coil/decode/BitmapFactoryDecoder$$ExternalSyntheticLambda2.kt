package coil.decode

import app.talrafen.ui.search.SearchViewModel

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * App callbacks R8 merged under this library name, selected by [classId]: 1 asks for the
 * onboarding permissions; any other id clears the search query.
 */
@OptIn(ExperimentalPermissionsApi::class)
class `BitmapFactoryDecoder$$ExternalSyntheticLambda2`(
    private val classId: Int,
    private val captured: Any?,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            1 -> (captured as MultiplePermissionsState).launchMultiplePermissionRequest()
            else -> (captured as SearchViewModel).clearQuery()
        }
    }
}
