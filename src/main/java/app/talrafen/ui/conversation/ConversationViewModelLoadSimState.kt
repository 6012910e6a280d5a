/*
 * Gathers SIM facts for this thread and picks the sending SIM: active SIMs, stored subscription
 * ids, the thread's address and subscription, a remembered choice and the system default all feed
 * SimSelector.choose.
 */
package app.talrafen.ui.conversation

import android.os.Build
import android.telephony.SubscriptionManager
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.sms.SimSelector

internal suspend fun ConversationViewModel.loadSimState() {
    activeSims = subscriptionSource.activeSims()
    val sims = activeSims
    val messageDao = (messageRepository as MessageRepositoryImpl).database.messageDao()
    val corpusSubIds = messageDao.corpusSubscriptionIds()
    // Tag messages by SIM when several SIMs are active or the stored messages span several subscriptions.
    simTagsEnabled = sims.size >= 2 || corpusSubIds.distinct().size >= 2
    val threadEntity: MessageEntity? = messageDao.latestForThread(threadId)
    // An empty thread gives a blank address, so no remembered SIM is looked up.
    recipientAddress = threadEntity?.sender ?: ""
    val knownAddress = recipientAddress.takeIf { it.isNotBlank() }
    val rememberedSim = knownAddress?.let { simChoiceStore.rememberedFor(it) }
    val threadSubId = messageDao.subscriptionIdForThread(threadId)
    // The default SMS subscription is read only on API 24+; otherwise, or if invalid, it is null.
    val defaultSubId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        SubscriptionManager.getDefaultSmsSubscriptionId().takeIf { it != SubscriptionManager.INVALID_SUBSCRIPTION_ID }
    } else { null }
    chosenSim.value = SimSelector.choose(
        activeSims,
        rememberedSim,
        threadSubId,
        defaultSubId,
    )
    refreshSimUi()
}
