package app.talrafen.ui.finance

import androidx.compose.runtime.MutableState

// Loads the SMS body only while none is held yet.
suspend fun loadSmsBody(smsBody: MutableState<String?>, loadSms: suspend () -> String?) { if (smsBody.value == null) smsBody.value = loadSms() }
