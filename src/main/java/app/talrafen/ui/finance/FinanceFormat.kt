package app.talrafen.ui.finance

import app.talrafen.data.db.TransactionEntity
import app.talrafen.domain.model.TransactionType
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

/** How the account detail screen lays out transactions: a daily money-flow chart and month groups. */
object FinanceFormat {
    /** Money in and out on one day. */
    data class DayFlow(val day: LocalDate, val credits: Double, val debits: Double)

    /** One month's transactions, newest first. */
    data class DateGroup(val month: YearMonth, val transactions: List<TransactionEntity>)

    /** The days of the last [days] days that had transactions, oldest first. */
    fun dayFlows(transactions: List<TransactionEntity>, today: LocalDate, days: Long, zone: ZoneId = ZoneId.systemDefault()): List<DayFlow> =
        transactions.groupBy { Instant.ofEpochMilli(it.timestamp).atZone(zone).toLocalDate() }
            .filterKeys { it > today.minusDays(days) && it <= today }
            .map { (day, txs) ->
                DayFlow(day, txs.filter { it.type == TransactionType.CREDIT }.sumOf { it.amount }, txs.filter { it.type == TransactionType.DEBIT }.sumOf { it.amount })
            }.sortedBy { it.day }

    /** Groups [transactions] (newest first) by calendar month, keeping their order. */
    fun dateGroups(transactions: List<TransactionEntity>, zone: ZoneId = ZoneId.systemDefault()): List<DateGroup> =
        transactions.groupBy { YearMonth.from(Instant.ofEpochMilli(it.timestamp).atZone(zone)) }.map { (month, txs) -> DateGroup(month, txs) }
}
