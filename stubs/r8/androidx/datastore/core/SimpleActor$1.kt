// Bridge: R8 put the alerts list's item keys under datastore's SimpleActor$1 (key selector, class id, items); they are the app's AccountsSectionItemsKey.
package r8.androidx.datastore.core

import app.talrafen.ui.finance.AccountsSectionItemsKey

/** The key of item index: [key] of that item of [items]; [classId] 26 the upcoming reminders, 27 the past ones. */
fun `SimpleActor$1`(key: (Any?) -> Any?, classId: Int, items: List<*>) = AccountsSectionItemsKey(key, items, classId)
