package app.talrafen.ui.inbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.talrafen.R
import app.talrafen.ui.components.AvatarDefaults
import app.talrafen.ui.components.compose

/** The avatar of a selected row: a check on the primary colour, in the avatar's place. */
@Composable
fun SelectedCheckAvatar() {
    Surface(Modifier.size(Dp(AvatarDefaults.size)), shape = AvatarDefaults.shape, color = MaterialTheme.colorScheme.secondary) {
        Box(contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Check, contentDescription = stringResource(R.string.selection_selected), tint = MaterialTheme.colorScheme.onSecondary)
        }
    }
}

/** SelectedCheckAvatar as compiled callers reach it (the flags first, the composer's own form being taken by the composable). */
fun SelectedCheckAvatar(changed: Int, composer: Composer) = composer.compose { SelectedCheckAvatar() }
